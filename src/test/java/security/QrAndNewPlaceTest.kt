package security

import android.widget.EditText
import com.melvorix.onexuser.domain.exceptions.NewPlaceException
import com.melvorix.security.impl.presentation.password.restore.base_screen.PasswordRestoreFragment
import com.melvorix.security.impl.presentation.otp_authenticator.TwoFactorAuthenticationFragment
import loginmodels.ConfirmationNewPlaceType
import loginparams.AuthLoginParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.dravito.impl.qr.presentation.confirmation.mail.send.QrSendConfirmationMailFragment
import org.melvorix.dravito.impl.qr.presentation.confirmation.sms.check.QrCheckCodeBySmsFragment
import org.melvorix.login.impl.presentation.auth_login.AuthLoginFragment
import org.melvorix.login.impl.presentation.confirmation_new_place.ConfirmationNewPlaceFragment
import com.melvorix.security.impl.presentation.settings.SecuritySettingsFragment
import registration.FlowTest

/** Jobs B10 and B5: a QR sign-in confirmed by the emailed code, a sign-in from a new place confirmed by its code, the login flow's router. */
class QrAndNewPlaceTest : FlowTest() {

    @Test
    fun aScannedQrCodeIsConfirmedByTheCodeSentToTheEmail() {
        show(module.securitySettingsScreens.securityScreen())
        type("qr@user.test")
        click(string(R.string.qr_confirm))
        waitFor { current is QrSendConfirmationMailFragment }
        click(string(R.string.code_send))
        waitFor { message() == string(R.string.qr_no_code) }
        module.qrCodeRepository.code = "QR-42"
        var confirmed = false
        activity.supportFragmentManager.setFragmentResultListener(SecuritySettingsFragment.QR_RESULT_KEY, activity) { _, _ -> confirmed = true }
        click(string(R.string.code_send))
        waitFor { current is QrCheckCodeBySmsFragment }
        type(endpoints.outbox.getValue("qr@user.test"))
        click(string(R.string.code_check))
        waitFor { confirmed }
        assertEquals("", module.qrCodeRepository.code)
    }

    @Test
    fun aNewPlaceIsConfirmedByTheAuthenticatorsCode() {
        val login = module.authLoginFragmentProvider
        assertEquals("AuthLoginFragment", login.getTag())
        activity.supportFragmentManager.beginTransaction().replace(R.id.activityContainer, login.createFragment(AuthLoginParams("jane"))).commitNow()
        assertTrue(current is AuthLoginFragment)
        assertEquals("jane", current.requireView().requireViewById<EditText>(R.id.flowInput).text.toString())
        show(module.confirmationNewPlaceScreenProvider.createScreen(ConfirmationNewPlaceType.Authenticator("Is it you?", "NEW_PLACE")))
        assertTrue(current is ConfirmationNewPlaceFragment)
        var confirmed = false
        activity.supportFragmentManager.setFragmentResultListener("NEW_PLACE", activity) { _, _ -> confirmed = true }
        waitFor { endpoints.outbox["authenticator"] != null }
        type(endpoints.outbox.getValue("authenticator"))
        click(string(R.string.code_check))
        waitFor { confirmed }
    }

    @Test
    fun theRegistrationRouterOpensTheRestoreAndANewPlaceByAuthenticatorThenSmsThenEmail() {
        activity.supportFragmentManager.beginTransaction().replace(R.id.activityContainer, module.authLoginFragmentProvider.createFragment(AuthLoginParams(""))).commitNow()
        click(string(R.string.security_password_restore))
        waitFor { current is PasswordRestoreFragment }
        listOf(
            NewPlaceException("Is it you?", true, true, false) to "authenticator",
            NewPlaceException("Is it you?", false, true, false) to "sms",
            NewPlaceException("Is it you?", false, false, true) to "email",
        ).forEach { (answer, target) ->
            module.registrationRouter.openConfirmNewPlace(answer, "NEW_PLACE")
            waitFor { current is ConfirmationNewPlaceFragment && message() == string(R.string.code_sent, target) }
        }
        module.registrationRouter.openTwoFactor("TWO_FACTOR")
        waitFor { current is TwoFactorAuthenticationFragment }
        module.registrationRouter.showMessage("Confirm it in the authenticator")
        waitFor { current.javaClass.simpleName == "AuthenticatorFragment" }
    }
}
