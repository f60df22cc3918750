package security

import com.melvorix.onexuser.domain.models.TemporaryToken
import com.melvorix.security.impl.presentation.email.send_code.CheckEmailCodeFragment
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.registration.impl.presentation.registration_success.RegistrationSuccessBottomDialog
import org.platform.app.waitFor
import priviria.EmailFlowParams
import priviria.EmailIntention
import registration.FlowTest

/** Jobs B8 and B11: a registration's email confirmed by the code sent (and sent again) to it, its params carried by the screens. */
class EmailConfirmationTest : FlowTest() {

    @Test
    fun theEmailCodeConfirmsTheRegistration() {
        val intention = EmailIntention.RegistrationIntention("mail@user.test", "", 3, "Spain", "Euro", "", 1, "ES")
        show(module.emailScreens.sendConfirmationEmailScreen(EmailFlowParams.Registration(intention, TemporaryToken.empty())))
        click(string(R.string.code_send))
        waitFor { current is CheckEmailCodeFragment }
        val first = endpoints.outbox.getValue("mail@user.test")
        click(string(R.string.code_resend))
        waitFor { endpoints.outbox.getValue("mail@user.test") != first }
        type("999999x")
        click(string(R.string.code_check))
        waitFor { message() == string(R.string.code_wrong) }
        type(endpoints.outbox.getValue("mail@user.test"))
        click(string(R.string.code_check))
        waitFor { activity.supportFragmentManager.findFragmentByTag(RegistrationSuccessBottomDialog.TAG) != null }
    }
}
