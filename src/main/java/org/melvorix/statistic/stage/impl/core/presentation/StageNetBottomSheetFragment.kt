/*
 * Lists the bracket's rounds as checkboxes built from the repository's saved sheets. Each toggle
 * rewrites the saved list and posts an empty result under TAG, and the parent stage net screen
 * answers that by reloading. The repository comes from the parent's component, so the parent must
 * exist and provide it.
 */
package org.melvorix.statistic.stage.impl.core.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.stage.di.StageNetComponentProvider
import stagenetrepository.StageNetBottomSheetRepository

/** The bracket's rounds, each shown or hidden by its box; a change is saved and the bracket told. */
class StageNetBottomSheetFragment : DialogFragment() {

    lateinit var bottomSheetRepository: StageNetBottomSheetRepository

    /**
     * The parent must be a StageNetComponentProvider, or the cast throws. Injection here comes
     * before onCreateView, which reads the repository.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireParentFragment() as StageNetComponentProvider).provideStageNetComponent().injectBottomSheet(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            bottomSheetRepository.getStageNetBottomSheets().forEachIndexed { index, sheet ->
                addView(CheckBox(context).apply {
                    text = sheet.title
                    isChecked = sheet.selected
                    // Reads the list afresh rather than the one the boxes were built from, so
                    // earlier toggles survive. For example, with [A on, B on], unchecking B saves
                    // [A on, B off].
                    setOnCheckedChangeListener { _, checked ->
                        bottomSheetRepository.saveStageNetBottomSheets(
                            bottomSheetRepository.getStageNetBottomSheets().mapIndexed { i, s -> if (i == index) s.copy(selected = checked) else s }
                        )
                        parentFragmentManager.setFragmentResult(TAG, bundleOf())
                    }
                })
            }
        }

    companion object {
        const val TAG = "stage_net_bottom_sheet"
    }
}
