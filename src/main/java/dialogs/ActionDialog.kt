/*
 * Builds a platform AlertDialog from parcelled DialogFields kept in the fragment arguments, and
 * reports each press as an empty fragment result. The dialog must be created through newInstance
 * so that the arguments exist. The fields getter reads them on every access and throws when they
 * are missing.
 */
package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import dialog.fields.DialogFields
import results.FragmentResultHelper

/**
 * The app's dialog with a title, a message and up to three buttons. A button press sets the
 * fragment result of [DialogFields.requestKey] (see [FragmentResultHelper] for each button's key)
 * on the fragment manager that shows the dialog, then closes it.
 */
class ActionDialog : DialogFragment() {

    /**
     * The fields are read from the arguments, which survive the fragment being recreated.
     */
    private val fields: DialogFields
        get() = requireArguments().getParcelable(KEY_FIELDS)!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reading the fields into a local runs the getter's lookup only once per build.
        val fields = fields
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(fields.title)
            .setMessage(fields.message)
            .setPositiveButton(fields.firstTextButton) { _, _ -> sendResult(FragmentResultHelper.positiveKey(fields.requestKey)) }
        // A null second or third text leaves that button out, so only firstTextButton gives a
        // one-button dialog.
        fields.secondTextButton?.let { text ->
            builder.setNegativeButton(text) { _, _ -> sendResult(FragmentResultHelper.negativeKey(fields.requestKey)) }
        }
        fields.thirdTextButton?.let { text ->
            builder.setNeutralButton(text) { _, _ -> sendResult(FragmentResultHelper.neutralKey(fields.requestKey)) }
        }
        return builder.create()
    }

    private fun sendResult(key: String?) {
        // No result is set when the helper returns a null key.
        if (key != null) parentFragmentManager.setFragmentResult(key, bundleOf())
    }

    companion object {
        private const val KEY_FIELDS = "DIALOG_FIELDS"

        fun newInstance(fields: DialogFields): ActionDialog =
            ActionDialog().apply { arguments = bundleOf(KEY_FIELDS to fields) }
    }
}
