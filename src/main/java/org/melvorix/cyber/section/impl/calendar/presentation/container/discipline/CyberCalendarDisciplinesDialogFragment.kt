/*
 * Dialog for choosing calendar disciplines: a title, a list of check boxes and an apply button.
 * onAttach injects the view model provider from the application's component factories before the
 * view model is first used. The list is rebuilt from the view model's disciplines and selection
 * whenever either changes. A tap on a box goes back to the view model, and the new selection
 * rebuilds the list.
 */
package org.melvorix.cyber.section.impl.calendar.presentation.container.discipline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.cyber.di.CyberCalendarComponentFactoryImpl
import app.cyber.di.CyberCalendarDisciplinesViewModelProvider
import calendar.FilterParams
import di.ComponentFactoryProvider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.melvorix.client1.R
import org.melvorix.ui_common.viewmodel.core.savedStateViewModels

/** The calendar's discipline filter: a box per discipline, and apply. */
class CyberCalendarDisciplinesDialogFragment : DialogFragment() {

    lateinit var viewModelProvider: CyberCalendarDisciplinesViewModelProvider

    val viewModel: CyberCalendarDisciplinesDialogViewModel by savedStateViewModels { viewModelProvider }

    /**
     * Throws if the arguments lack the filter; newInstance always sets it.
     */
    val filterParams: FilterParams get() = BundleCompat.getParcelable(requireArguments(), ARG_PARAMS, FilterParams::class.java)!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must implement ComponentFactoryProvider and hold the calendar
        // component factory, or the cast fails.
        val factories = (context.applicationContext as ComponentFactoryProvider).getComponentFactories()
        (factories[CyberCalendarComponentFactoryImpl::class.java]?.get() as CyberCalendarComponentFactoryImpl)
            .createCyberCalendarComponent().injectCalendarDisciplines(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // The padding is in raw pixels.
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply { setText(R.string.cyber_disciplines) })
            addView(LinearLayout(context).apply { id = R.id.screenContent; orientation = LinearLayout.VERTICAL })
            addView(Button(context).apply {
                setText(R.string.cyber_apply)
                // Apply hands the selection to the view model before the dialog closes.
                setOnClickListener { viewModel.apply(); dismiss() }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<LinearLayout>(R.id.screenContent)
        viewLifecycleOwner.lifecycleScope.launch {
            // combine waits until both flows have a value; both are state flows, so the list draws
            // at once and again after each toggle or load.
            viewModel.disciplines.combine(viewModel.selected) { disciplines, selected -> disciplines to selected }.collect { (disciplines, selected) ->
                list.removeAllViews()
                disciplines.forEach { discipline ->
                    list.addView(CheckBox(requireContext()).apply {
                        text = discipline.name
                        isChecked = discipline.id in selected
                        setOnClickListener { viewModel.toggle(discipline.id) }
                    })
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each error message is added as a text line under the boxes.
            viewModel.error.filterNotNull().collect { message -> list.addView(TextView(requireContext()).apply { text = message }) }
        }
    }

    companion object {
        const val TAG = "cyber_calendar_disciplines"
        private const val ARG_PARAMS = "params"

        /**
         * Passes the filter under the key that filterParams reads.
         */
        fun newInstance(params: FilterParams) = CyberCalendarDisciplinesDialogFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
