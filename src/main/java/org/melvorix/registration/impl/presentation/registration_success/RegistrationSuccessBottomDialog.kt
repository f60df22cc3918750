/*
 * Shows a plain alert with the login and password from its arguments and a single OK button.
 * newInstance both builds the dialog and shows it under TAG, so callers get an instance that is
 * already shown.
 */
package org.melvorix.registration.impl.presentation.registration_success

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import org.melvorix.client1.R
import registrationmodels.RegistrationSuccessParams

/** Tells the new user their login and password. */
class RegistrationSuccessBottomDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // newInstance sets the arguments before show, so they are present here, and the framework
        // keeps them when it recreates the dialog.
        val params = BundleCompat.getParcelable(requireArguments(), KEY_PARAMS, RegistrationSuccessParams::class.java)!!
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.registration_success)
            .setMessage(getString(R.string.registration_success_message, params.login, params.password))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val KEY_PARAMS = "KEY_PARAMS"
        const val TAG = "RegistrationSuccessBottomDialog"

        fun newInstance(fragmentManager: FragmentManager, params: RegistrationSuccessParams) =
            RegistrationSuccessBottomDialog().apply {
                arguments = bundleOf(KEY_PARAMS to params)
                show(fragmentManager, TAG)
            }
    }
}
