package org.melvorix.picker.impl.presentation

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.platform.app.ApplicationLoader
import picker.mapping.toViewState
import pickerparams.PickerParams
import pickerstate.PickerState
import pickeruimodel.PickerItemUiModel
import recycler.ContentItem

/**
 * Picks one country, region, city or document. The rows come from the server, the chosen and
 * recommended ones first; the choice answers under the request key with its id and title.
 */
class PickerDialog : DialogFragment() {
    private val list by lazy { RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) } }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val kind = args.getString(KIND)!!
        val selectedId = args.getInt(SELECTED_ID).takeIf { it > 0 }
        val params = when (kind) {
            REGIONS -> PickerParams.Region(selectedId)
            CITIES -> PickerParams.City(selectedId)
            DOCUMENTS -> PickerParams.DocumentType(selectedId)
            else -> PickerParams.Country(selectedId)
        }
        val app = ApplicationLoader.instance().appComponent
        val dialog = AlertDialog.Builder(requireContext()).setView(list).create()
        lifecycleScope.launch {
            val items = try {
                app.accountFeatures.geoRepository.choices(kind, args.getInt(PARENT_ID).takeIf { it > 0 })
            } catch (e: Exception) {
                emptyList()
            }
            when (val state = PickerState(items).toViewState(app.resourceManager, params)) {
                is PickerViewState.Content -> {
                    dialog.setTitle(state.pickerState.text)
                    list.adapter = Rows(state.items)
                }
                is PickerViewState.Empty -> dialog.setTitle(state.pickerState.text)
            }
        }
        return dialog
    }

    private inner class Rows(private val rows: List<ContentItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as TextView
            val (id, title) = when (val row = rows[position]) {
                is PickerItemUiModel.Plain -> row.id to row.text
                is PickerItemUiModel.Value -> row.id to row.text
                is PickerItemUiModel.Colored -> row.id to row.text
                is PickerItemUiModel.Header -> null to row.text
                else -> null to ""
            }
            view.text = title
            view.setTypeface(null, if (id == null) Typeface.BOLD else Typeface.NORMAL)
            view.setOnClickListener {
                if (id == null) return@setOnClickListener
                val args = requireArguments()
                parentFragmentManager.setFragmentResult(args.getString(REQUEST_KEY)!!, bundleOf(KIND to args.getString(KIND), ID to id, TITLE to title))
                dismiss()
            }
        }
    }

    companion object {
        const val COUNTRIES = "countries"
        const val REGIONS = "regions"
        const val CITIES = "cities"
        const val DOCUMENTS = "documents"
        const val KIND = "KIND"
        const val ID = "ID"
        const val TITLE = "TITLE"
        private const val PARENT_ID = "PARENT_ID"
        private const val SELECTED_ID = "SELECTED_ID"
        private const val REQUEST_KEY = "REQUEST_KEY"

        fun newInstance(kind: String, parentId: Int, selectedId: Int, requestKey: String) = PickerDialog().apply {
            arguments = bundleOf(KIND to kind, PARENT_ID to parentId, SELECTED_ID to selectedId, REQUEST_KEY to requestKey)
        }
    }
}
