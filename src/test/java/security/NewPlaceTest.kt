package security

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.melvorix.onexuser.data.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.login.impl.presentation.auth_login.AuthLoginFragment
import org.melvorix.login.impl.presentation.confirmation_new_place.ConfirmationNewPlaceFragment
import org.platform.app.LaunchedAppTest
import org.platform.app.waitFor
import registration.openSignIn
import registration.tapTo
import server.RegistrationSecurityEndpoints
import server.mainState

/** Job B5: a sign-in through the login form from a new place, confirmed by the code that the account's settings say (authenticator, SMS or email). */
class NewPlaceTest : LaunchedAppTest() {
    private val endpoints: RegistrationSecurityEndpoints get() = RegistrationSecurityEndpoints.current!!

    /** Opens the login form from the sign-in screen and signs in [login] with [password]; returns the form. */
    private fun signIn(login: String, password: String): View {
        openSignIn()
        val form = tapTo(activity.getString(R.string.auth_login), AuthLoginFragment::class.java).requireView()
        form.requireViewById<EditText>(R.id.flowInput).setText(login)
        enter(form, password)
        return form
    }

    private fun enter(form: View, password: String) {
        (form.requireViewById<ViewGroup>(R.id.flowItems).getChildAt(0) as EditText).setText(password)
        tap(form.requireViewById(R.id.flowAction), activity.getString(R.string.auth_login))
    }

    private fun message(view: View) = view.requireViewById<TextView>(R.id.flowMessage).text.toString()

    /** Waits for the new-place screen whose code went to [target]. */
    private fun newPlaceConfirmedBy(target: String): View {
        waitFor("code to $target") { shownScreen() is ConfirmationNewPlaceFragment && message(shownScreen()!!.requireView()) == activity.getString(R.string.code_sent, target) }
        return shownScreen()!!.requireView()
    }

    @Test
    fun aSignInFromANewPlaceIsConfirmedByTheAuthenticatorsCode() {
        endpoints.accounts += RegistrationSecurityEndpoints.Account(8, "jane@user.test", "secret1", emptyMap(), newPlaceConfirmation = "authenticator")
        val form = signIn("jane@user.test", "wrong")
        waitFor("refused") { message(form).startsWith(activity.getString(R.string.flow_request_error, "HTTP 401")) }
        assertEquals("jane@user.test", form.requireViewById<EditText>(R.id.flowInput).text.toString())
        enter(form, "secret1")
        val confirmation = newPlaceConfirmedBy("authenticator")
        confirmation.requireViewById<EditText>(R.id.flowInput).setText(endpoints.outbox.getValue("authenticator"))
        tap(confirmation.requireViewById(R.id.flowAction), activity.getString(R.string.code_check))
        val session = app.main.prefs
        waitFor("signed in") { session.getLong(UserSession.USER_ID_KEY, 0) == 8L }
        assertEquals(8L, mainState.users.getValue(session.getString(UserSession.TOKEN_KEY, null)!!).userId)
    }

    @Test
    fun aNewPlaceIsConfirmedBySmsOrElseByEmail() {
        endpoints.accounts += RegistrationSecurityEndpoints.Account(9, "sam@user.test", "secret2", emptyMap(), newPlaceConfirmation = "sms")
        endpoints.accounts += RegistrationSecurityEndpoints.Account(10, "kim@user.test", "secret3", emptyMap())
        signIn("sam@user.test", "secret2")
        newPlaceConfirmedBy("sms")
        signIn("kim@user.test", "secret3")
        newPlaceConfirmedBy("email")
    }
}
