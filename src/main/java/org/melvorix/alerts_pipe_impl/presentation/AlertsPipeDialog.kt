/*
 * Shows one alert dialog built from its arguments. When its button is pressed, it posts an empty
 * fragment result under the user agreement screen's request key. Its UserAgreementFeature comes
 * from the alerts pipe feature's dialog injector in onAttach.
 */
package org.melvorix.alerts_pipe_impl.presentation

import alerts.pipe.di.AlertsPipeFeatureComponentProvider
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import di.ComponentFactoryProvider
import useragreement.UserAgreementFeature

/** The alerts pipe's dialog: one alert, answered under the user agreement's request key. */
class AlertsPipeDialog : DialogFragment() {
    lateinit var userAgreementFeature: UserAgreementFeature

    override fun onAttach(context: Context) {
        // The application must implement ComponentFactoryProvider and hold a provider under
        // AlertsPipeFeatureComponentProvider's class; without one, the cast fails.
        val provider = (requireActivity().application as ComponentFactoryProvider)
            .getComponentFactories()[AlertsPipeFeatureComponentProvider::class.java]?.get() as AlertsPipeFeatureComponentProvider
        // Injection runs before super.onAttach, so userAgreementFeature is set before
        // onCreateDialog reads it.
        provider.createDialogInjector().inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setMessage(args.getString(MESSAGE))
            .setPositiveButton(args.getString(BUTTON)) { _, _ ->
                val requestKey = userAgreementFeature.getUserAgreementScreenFactory().getRequestKey()
                // Sent to the parent fragment manager, so only a listener registered there under
                // this key hears the press.
                parentFragmentManager.setFragmentResult(requestKey, bundleOf())
            }
            .create()
    }

    companion object {
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"
        private const val BUTTON = "BUTTON"

        fun newInstance(title: String, message: String, button: String) =
            AlertsPipeDialog().apply { arguments = bundleOf(TITLE to title, MESSAGE to message, BUTTON to button) }
    }
}
