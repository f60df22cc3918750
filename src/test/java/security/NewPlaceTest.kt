package security

import android.widget.EditText
import com.melvorix.onexuser.domain.exceptions.NewPlaceException
import com.melvorix.security.impl.presentation.password.restore.base_screen.PasswordRestoreFragment
import com.melvorix.security.impl.presentation.otp_authenticator.TwoFactorAuthenticationFragment
import com.melvorix.onexuser.data.user.UserSession
import loginparams.AuthLoginParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.login.impl.presentation.auth_login.AuthLoginFragment
import org.melvorix.login.impl.presentation.confirmation_new_place.ConfirmationNewPlaceFragment
import org.platform.app.ApplicationLoader
import org.platform.app.waitFor
import registration.FlowTest
import server.RegistrationSecurityEndpoints
import server.mainState

/** Job B5: a sign-in through the login form from a new place confirmed by its code, the login flow's router. */
class NewPlaceTest : FlowTest() {

    /** Opens the login form for [login] and signs in with [password]. */
    private fun signIn(login: String, password: String) {
        activity.supportFragmentManager.beginTransaction().replace(R.id.activityContainer, module.authLoginFragmentProvider.createFragment(AuthLoginParams(login))).commitNow()
        views().filterIsInstance<EditText>()[1].setText(password)
        click(string(R.string.auth_login))
    }

    @Test
    fun aSignInFromANewPlaceIsConfirmedByTheAuthenticatorsCode() {
        assertEquals("AuthLoginFragment", module.authLoginFragmentProvider.getTag())
        endpoints.accounts += RegistrationSecurityEndpoints.Account(8, "jane@user.test", "secret1", emptyMap(), newPlaceConfirmation = "authenticator")
        signIn("jane@user.test", "wrong")
        waitFor { message().startsWith(string(R.string.flow_request_error, "HTTP 401")) }
        assertEquals("jane@user.test", current.requireView().requireViewById<EditText>(R.id.flowInput).text.toString())
        views().filterIsInstance<EditText>()[1].setText("secret1")
        click(string(R.string.auth_login))
        waitFor { current is ConfirmationNewPlaceFragment && message() == string(R.string.code_sent, "authenticator") }
        type(endpoints.outbox.getValue("authenticator"))
        click(string(R.string.code_check))
        val session = (activity.application as ApplicationLoader).appComponent.main.prefs
        waitFor { session.getLong(UserSession.USER_ID_KEY, 0) == 8L }
        assertEquals(8L, mainState.users.getValue(session.getString(UserSession.TOKEN_KEY, null)!!).userId)
        assertTrue(current is AuthLoginFragment)
    }

    @Test
    fun theRegistrationRouterOpensTheRestoreAndANewPlaceByAuthenticatorThenSmsThenEmail() {
        endpoints.accounts += RegistrationSecurityEndpoints.Account(9, "sam@user.test", "secret2", emptyMap(), newPlaceConfirmation = "sms")
        signIn("sam@user.test", "secret2")
        waitFor { current is ConfirmationNewPlaceFragment && message() == string(R.string.code_sent, "sms") }
        activity.supportFragmentManager.popBackStackImmediate()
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
