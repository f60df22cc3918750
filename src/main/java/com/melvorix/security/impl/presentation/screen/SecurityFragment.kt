/*
 * Security hub screen. Once the view exists, it adds one choice per security action. Each choice
 * opens a screen built by the module's screen factories, with the security section as origin.
 * Phone binding is the exception: it goes through the registration router. Adding two-factor
 * passes TWO_FACTOR_RESULT_KEY so the result comes back under a known key.
 */
package com.melvorix.security.impl.presentation.screen

import android.os.Bundle
import android.view.View
import authnavigation.FlowNavigationTarget
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.presentation.FlowStepFragment
import org.melvorix.client1.R
import org.melvorix.security.api.presentation.models.ChangePhoneNumberType
import org.melvorix.security.api.presentation.models.SendConfirmationSMSType
import priviria.BindEmailScreenParams

/** The security section: each of its screens opens from here. */
class SecurityFragment : FlowStepFragment() {
    override val titleRes = R.string.security_title
    /**
     * The flow's action button is labelled as a back action, since this screen has no input to
     * submit.
     */
    override val actionRes = R.string.flow_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Choices are added after super.onViewCreated so the base layout they go into already
        // exists.
        val screens = module
        addChoice(getString(R.string.security_password_change)) { open(screens.passwordRestoreScreens.passwordChangeScreen(NavigationEnum.SECURITY)) }
        addChoice(getString(R.string.security_password_restore)) { open(screens.passwordRestoreScreens.passwordRestoreScreen(NavigationEnum.SECURITY)) }
        // The key lets the two-factor screen report its result. SecuritySettingsFragment passes
        // the same key.
        addChoice(getString(R.string.security_two_factor_add)) { open(screens.twoFactorScreens.addTwoFactorScreen(TWO_FACTOR_RESULT_KEY)) }
        addChoice(getString(R.string.security_two_factor_remove)) { open(screens.twoFactorScreens.removeTwoFactorScreen()) }
        // Unlike the other choices, this one navigates through the registration router instead of
        // open.
        addChoice(getString(R.string.security_phone_bind)) { screens.registrationRouter.openBindPhone() }
        addChoice(getString(R.string.security_phone_change)) { open(screens.phoneNumberScreens.changePhoneNumberScreen(ChangePhoneNumberType.BY_SMS)) }
        addChoice(getString(R.string.security_sms_send)) { open(screens.phoneNumberScreens.sendConfirmationSmsScreen(SendConfirmationSMSType.ACTIVATION)) }
        addChoice(getString(R.string.security_email_bind)) { open(screens.emailScreens.bindEmailScreen(BindEmailScreenParams(FlowNavigationTarget.SECURITY, false))) }
        addChoice(getString(R.string.security_settings)) { open(screens.securitySettingsScreens.securityScreen()) }
    }

    companion object {
        /**
         * This key is shared with SecuritySettingsFragment, so both entries to two-factor report
         * under one key.
         */
        const val TWO_FACTOR_RESULT_KEY = "SECURITY_TWO_FACTOR_RESULT"

        fun newInstance() = SecurityFragment()
    }
}
