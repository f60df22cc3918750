/*
 * Holds two small authenticator dialogs. The options list has a disable item that posts an empty
 * result under the caller's request key. The report dialog sends the user's text to the repository
 * and hands back the server's answer. Both reach shared objects through authenticatorDependencies.
 */
package org.melvorix.authenticator.impl.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import dependencies.DependenciesProvider
import injection.AuthenticatorDependencies
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.melvorix.authenticator.impl.R
import model.NotificationInfo

/**
 * Requires an attached activity whose application implements DependenciesProvider and returns
 * AuthenticatorDependencies; otherwise requireActivity or a cast throws.
 */
internal fun DialogFragment.authenticatorDependencies(): AuthenticatorDependencies =
    (requireActivity().application as DependenciesProvider).dependencies() as AuthenticatorDependencies

/** The authenticator's options; choosing "disable" answers under the request key. */
class AuthenticatorOptionsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(R.string.authenticator_option_disable))) { _, _ ->
                parentFragmentManager.setFragmentResult(requireArguments().getString(REQUEST_KEY)!!, bundleOf())
            }
            .create()

    companion object {
        private const val REQUEST_KEY = "REQUEST_KEY"

        // The request key travels in the arguments, so it survives recreation; onCreateDialog
        // requires it to be there.
        fun newInstance(requestKey: String) = AuthenticatorOptionsDialog().apply { arguments = bundleOf(REQUEST_KEY to requestKey) }
    }
}

/** Sends the user's complaint about an operation and hands the server's answer to [onMessage]. */
class AuthenticatorReportDialog : DialogFragment() {
    /**
     * Held only in fields, not in arguments, so a recreated dialog has neither the operation nor
     * the callback.
     */
    private var data: NotificationInfo? = null
    private var onMessage: (String) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val text = EditText(requireContext()).apply { setHint(R.string.authenticator_report_hint) }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.authenticator_report)
            .setView(text)
            .setPositiveButton(R.string.authenticator_report_send, null)
            .setNegativeButton(designsystem.strings.cancel, null)
            .create()
        dialog.setOnShowListener {
            // Set after show, replacing the builder's handler, so pressing send keeps the dialog
            // open until the report finishes.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { send(text.text.toString()) }
        }
        // Made again by the system, the dialog has lost its operation and closes.
        if (data == null) dismissAllowingStateLoss()
        return dialog
    }

    private fun send(message: String) {
        val operation = data ?: return
        val dependencies = authenticatorDependencies()
        // Runs in lifecycleScope, so destroying the fragment cancels the report; onMessage and
        // dismiss run back on the main thread.
        lifecycleScope.launch {
            val answer = try {
                withContext(dependencies.coroutineDispatchers.io) { dependencies.authenticatorRepository.report(operation.key, message) }
            } catch (e: Exception) {
                // A failed report still hands onMessage a message to show, the generic error text.
                getString(designsystem.strings.something_went_wrong)
            }
            onMessage(answer)
            dismiss()
        }
    }

    companion object {
        fun newInstance(data: NotificationInfo, onMessage: (String) -> Unit) = AuthenticatorReportDialog().apply {
            this.data = data
            this.onMessage = onMessage
        }
    }
}
