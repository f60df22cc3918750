package dialog.fields

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the app's action dialogs; the pressed button comes back as a fragment result under the request key. */
class ActionDialogManager {
    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager) = show(dialog, fragmentManager)

    fun show(dialog: DialogFragment, fragmentManager: FragmentManager) {
        if (!fragmentManager.isStateSaved) dialog.show(fragmentManager, dialog.javaClass.simpleName)
    }

    fun showDialog(dialogFields: DialogFields, fragmentManager: FragmentManager) = show(dialogFields, fragmentManager)

    fun show(dialogFields: DialogFields, fragmentManager: FragmentManager) =
        show(ActionDialog.newInstance(dialogFields), fragmentManager)
}

class ActionDialog : DialogFragment() {
    @Suppress("DEPRECATION")
    private val fields: DialogFields get() = requireArguments().getParcelable(FIELDS)!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(fields.title)
            .setMessage(fields.message)
            .setPositiveButton(fields.firstTextButton) { _, _ -> sendResult(RESULT_FIRST_BUTTON) }
        fields.secondTextButton?.let { builder.setNegativeButton(it) { _, _ -> sendResult(RESULT_SECOND_BUTTON) } }
        fields.thirdTextButton?.let { builder.setNeutralButton(it) { _, _ -> sendResult(RESULT_THIRD_BUTTON) } }
        return builder.create()
    }

    private fun sendResult(result: String) {
        val requestKey = fields.requestKey ?: return
        parentFragmentManager.setFragmentResult(requestKey, bundleOf(result to true))
    }

    companion object {
        const val FIELDS = "DIALOG_FIELDS"
        const val RESULT_FIRST_BUTTON = "RESULT_FIRST_BUTTON"
        const val RESULT_SECOND_BUTTON = "RESULT_SECOND_BUTTON"
        const val RESULT_THIRD_BUTTON = "RESULT_THIRD_BUTTON"

        fun newInstance(fields: DialogFields) = ActionDialog().apply { arguments = bundleOf(FIELDS to fields) }
    }
}
