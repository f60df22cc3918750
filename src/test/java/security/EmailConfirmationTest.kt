/*
 * Walks the bind-email flow from the security screen through the send screen to the code check
 * screen, waiting at each step until the expected fragment is resumed before typing or tapping on
 * it. Codes are read from the fake server's outbox, keyed by the address. Resending must replace
 * the stored code, a wrong code must bring the wrong-code message, and the latest code from the
 * outbox must confirm the email.
 */
package security

import com.melvorix.security.impl.presentation.email.bind.BindEmailFragment
import com.melvorix.security.impl.presentation.email.confirmation.ConfirmSendEmailFragment
import com.melvorix.security.impl.presentation.email.send_code.CheckEmailCodeFragment
import org.junit.Test
import org.melvorix.client1.R
import org.platform.app.LaunchedAppTest
import org.platform.app.waitFor
import server.RegistrationSecurityEndpoints

/** An email bound from the security screen, confirmed by the code sent (and sent again) to it. */
class EmailConfirmationTest : LaunchedAppTest() {

    @Test
    fun theEmailCodeConfirmsTheBoundEmail() {
        openSecurity()
        tapStep(string(R.string.security_email_bind))
        waitFor { shownScreen() is BindEmailFragment && shownScreen()!!.isResumed }
        type("mail@user.test")
        tapStep(string(R.string.flow_continue))
        waitFor { shownScreen() is ConfirmSendEmailFragment && shownScreen()!!.isResumed }
        tapStep(string(R.string.code_send))
        waitFor { shownScreen() is CheckEmailCodeFragment && shownScreen()!!.isResumed }
        // current is set by the test harness; the map is read live, so later getValue calls see
        // codes sent after this line.
        val outbox = RegistrationSecurityEndpoints.current!!.outbox
        val first = outbox.getValue("mail@user.test")
        tapStep(string(R.string.code_resend))
        // The first code is kept only so this wait can tell when the resend has replaced it; the
        // code typed at the end is therefore the resent one.
        waitFor { outbox.getValue("mail@user.test") != first }
        // A value that is not the code in the outbox, to reach the wrong-code message before the
        // right code is tried.
        type("999999x")
        tapStep(string(R.string.code_check))
        waitFor { message() == string(R.string.code_wrong) }
        type(outbox.getValue("mail@user.test"))
        tapStep(string(R.string.code_check))
        waitFor { message() == string(R.string.code_confirmed) }
    }
}
