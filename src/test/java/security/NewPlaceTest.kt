/*
 * Adds accounts to the fake server with a newPlaceConfirmation setting, signs in through the login
 * form, then waits for the ConfirmationNewPlaceFragment whose message names where the code went.
 * The first test also checks that a refused password keeps the login in the input, and that the
 * code from the outbox completes the sign-in, shown by the user id saved in the session prefs and
 * by the saved token mapping to that user in mainState. The second test shows that an account
 * built without the setting is sent the code by email.
 */
package security

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melvorix.onexuser.data.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.login.impl.presentation.confirmation_new_place.ConfirmationNewPlaceFragment
import org.platform.app.LaunchedAppTest
import org.platform.app.waitFor
import registration.enterPassword
import registration.signInByForm
import server.RegistrationSecurityEndpoints
import server.mainState

/** A sign-in through the login form from a new place, confirmed by the code that the account's settings say (authenticator, SMS or email). */
class NewPlaceTest : LaunchedAppTest() {
    /**
     * A getter, so every use reads RegistrationSecurityEndpoints.current at that moment rather
     * than once when the test object is made.
     */
    private val endpoints: RegistrationSecurityEndpoints get() = RegistrationSecurityEndpoints.current!!

    private fun message(view: View) = view.requireViewById<TextView>(R.id.flowMessage).text.toString()

    /** Waits for the new-place screen whose code went to [target]. */
    private fun newPlaceConfirmedBy(target: String): View {
        // All three routes use the same fragment, so matching the code_sent message with the
        // target, not just the screen type, is what tells them apart; the label names the target
        // so a timeout says which route was awaited.
        waitFor("code to $target") { shownScreen() is ConfirmationNewPlaceFragment && message(shownScreen()!!.requireView()) == activity.getString(R.string.code_sent, target) }
        return shownScreen()!!.requireView()
    }

    @Test
    fun aSignInFromANewPlaceIsConfirmedByTheAuthenticatorsCode() {
        endpoints.accounts += RegistrationSecurityEndpoints.Account(8, "jane@user.test", "secret1", emptyMap(), newPlaceConfirmation = "authenticator")
        val form = signInByForm("jane@user.test", "wrong")
        // A wrong password is refused by the fake server with HTTP 401; startsWith allows further
        // text after the formatted error.
        waitFor("refused") { message(form).startsWith(activity.getString(R.string.flow_request_error, "HTTP 401")) }
        assertEquals("jane@user.test", form.requireViewById<EditText>(R.id.flowInput).text.toString())
        enterPassword(form, "secret1")
        val confirmation = newPlaceConfirmedBy("authenticator")
        // The outbox keeps the authenticator's code under the key "authenticator", the same word
        // the message names.
        confirmation.requireViewById<EditText>(R.id.flowInput).setText(endpoints.outbox.getValue("authenticator"))
        tap(confirmation.requireViewById(R.id.flowAction), activity.getString(R.string.code_check))
        val session = app.main.prefs
        // 0 is the default when no user id is saved, so the wait ends only once user 8 is stored.
        waitFor("signed in") { session.getLong(UserSession.USER_ID_KEY, 0) == 8L }
        // The saved token must be a key of the server's users, and that entry must belong to user
        // 8.
        assertEquals(8L, mainState.users.getValue(session.getString(UserSession.TOKEN_KEY, null)!!).userId)
    }

    @Test
    fun aNewPlaceIsConfirmedBySmsOrElseByEmail() {
        endpoints.accounts += RegistrationSecurityEndpoints.Account(9, "sam@user.test", "secret2", emptyMap(), newPlaceConfirmation = "sms")
        // kim's account is built without newPlaceConfirmation, and the sign-in below shows that it
        // then gets the email route.
        endpoints.accounts += RegistrationSecurityEndpoints.Account(10, "kim@user.test", "secret3", emptyMap())
        signInByForm("sam@user.test", "secret2")
        newPlaceConfirmedBy("sms")
        signInByForm("kim@user.test", "secret3")
        newPlaceConfirmedBy("email")
    }
}
