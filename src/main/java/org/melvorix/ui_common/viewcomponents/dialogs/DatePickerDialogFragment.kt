package org.melvorix.ui_common.viewcomponents.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar

/** A date picker that starts on a given date and allows none later than [KEY_MAX_DATE]. */
class DatePickerDialogFragment : DialogFragment() {
    private var listener: ((Int, Int, Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val calendar = Calendar.getInstance().apply { timeInMillis = arguments.getLong(KEY_DATE) }
        return DatePickerDialog(requireContext(), arguments.getInt(KEY_THEME), { _, year, month, day -> listener?.invoke(year, month, day) },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).apply { datePicker.maxDate = arguments.getLong(KEY_MAX_DATE) }
    }

    companion object {
        private const val KEY_DATE = "KEY_DATE"
        private const val KEY_THEME = "KEY_THEME"
        private const val KEY_MAX_DATE = "KEY_MAX_DATE"

        fun show(fragmentManager: FragmentManager, listener: (Int, Int, Int) -> Unit, calendar: Calendar, themeId: Int, maxDate: Long) {
            DatePickerDialogFragment().apply {
                this.listener = listener
                arguments = bundleOf(KEY_DATE to calendar.timeInMillis, KEY_THEME to themeId, KEY_MAX_DATE to maxDate)
            }.show(fragmentManager, "DatePickerDialogFragment")
        }
    }
}
