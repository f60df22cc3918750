/*
 * Backs the registration success feature with a bottom dialog, passing the caller's fragment
 * manager and params to the dialog's factory method.
 */
package app.registration.api

import androidx.fragment.app.FragmentManager
import registrationapi.RegistrationSuccessFeature
import registrationmodels.RegistrationSuccessParams
import org.melvorix.registration.impl.presentation.registration_success.RegistrationSuccessBottomDialog

class RegistrationSuccessDialogFactory : RegistrationSuccessFeature {

    /**
     * Nothing is returned, and any result of newInstance is dropped, so this method acts only
     * through that call.
     */
    override fun showSuccessDialog(fragmentManager: FragmentManager, registrationSuccessParams: RegistrationSuccessParams) {
        RegistrationSuccessBottomDialog.newInstance(fragmentManager, registrationSuccessParams)
    }
}
