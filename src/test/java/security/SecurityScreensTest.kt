/*
 * Tests of the security section, each starting with openSecurity, which signs in, launches the app
 * and taps the Security row of the Menu. Screens are driven by the helpers at the end of the file:
 * tapStep taps a view by its text, type sets the flow input and message reads the flow message,
 * all through shownScreen(), so each call acts on whatever screen is shown at that moment. That is
 * why each test waits for the expected screen, usually resumed, before calling them. Codes are
 * read from the fake server's outbox, keyed by the phone or email they went to.
 */
package security

import android.widget.EditText
import android.widget.TextView
import com.melvorix.security.impl.presentation.email.bind.BindEmailFragment
import com.melvorix.security.impl.presentation.otp_authenticator.AddTwoFactorAuthenticationFragment
import com.melvorix.security.impl.presentation.otp_authenticator.RemoveTwoFactoryAuthenticationFragment
import com.melvorix.security.impl.presentation.password.change.create_password.CreateNewPasswordFragment
import com.melvorix.security.impl.presentation.password.change.input_password.PasswordChangeFragment
import com.melvorix.security.impl.presentation.password.restore.base_screen.PasswordRestoreFragment
import com.melvorix.security.impl.presentation.phone.bind.PhoneNumberFragment
import com.melvorix.security.impl.presentation.phone.confirm.check.CheckSmsCodeFragment
import com.melvorix.security.impl.presentation.screen.SecurityFragment
import com.melvorix.security.impl.presentation.settings.SecuritySettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.dravito.impl.qr.presentation.confirmation.mail.send.QrSendConfirmationMailFragment
import org.melvorix.dravito.impl.qr.presentation.confirmation.sms.check.QrCheckCodeBySmsFragment
import org.platform.app.LaunchedAppTest
import qrcode.scanner.QrScanner
import org.platform.app.waitFor
import server.RegistrationSecurityEndpoints

/** The security section's screens, each opened from the Security row of the Menu by a signed-in user. */
class SecurityScreensTest : LaunchedAppTest() {

    @Test
    fun eachSecurityScreenOpensFromTheSecurityScreen() {
        // Three labels lead to PhoneNumberFragment, so this map checks only the screen class, not
        // which phone action was chosen; mapOf keeps insertion order, so labels are tapped in the
        // order listed.
        val expected = mapOf(
            R.string.security_password_change to PasswordChangeFragment::class.java,
            R.string.security_password_restore to PasswordRestoreFragment::class.java,
            R.string.security_two_factor_add to AddTwoFactorAuthenticationFragment::class.java,
            R.string.security_two_factor_remove to RemoveTwoFactoryAuthenticationFragment::class.java,
            R.string.security_phone_bind to PhoneNumberFragment::class.java,
            R.string.security_phone_change to PhoneNumberFragment::class.java,
            R.string.security_sms_send to PhoneNumberFragment::class.java,
            R.string.security_email_bind to BindEmailFragment::class.java,
            R.string.security_settings to SecuritySettingsFragment::class.java,
        )
        openSecurity()
        expected.forEach { (label, screen) ->
            tapStep(string(label))
            waitFor("${string(label)} opened") { screen.isInstance(shownScreen()) && shownScreen()!!.isResumed }
            // Going back and waiting for the resumed SecurityFragment makes the next label's tap
            // land on the security screen, not on the screen just opened.
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor("back on the security screen") { shownScreen() is SecurityFragment && shownScreen()!!.isResumed }
        }
    }

    @Test
    fun theSignedInUsersPasswordChangesOnlyWithItsCurrentPassword() {
        // Kept as a reference so that the password stored by the fake server can be read at the
        // end.
        val account = RegistrationSecurityEndpoints.Account(1, "me@user.test", "oldpass", emptyMap())
        RegistrationSecurityEndpoints.current!!.accounts += account
        openSecurity()
        // Two rounds: the wrong current password brings the "wrong password" message, then
        // "oldpass" brings password_changed; the final assertion shows the stored password changed
        // in the second round.
        listOf("wrong1" to "wrong password", "oldpass" to string(R.string.password_changed)).forEach { (current, answer) ->
            tapStep(string(R.string.security_password_change))
            waitFor { shownScreen() is PasswordChangeFragment && shownScreen()!!.isResumed }
            type(current)
            tapStep(string(R.string.flow_continue))
            waitFor { shownScreen() is CreateNewPasswordFragment && shownScreen()!!.isResumed }
            type("newpass1")
            tapStep(string(R.string.flow_continue))
            waitFor("answer $answer") { message() == answer }
            // Two back presses leave the new-password screen and then the current-password screen.
            repeat(2) { activity.onBackPressedDispatcher.onBackPressed() }
            waitFor { shownScreen() is SecurityFragment && shownScreen()!!.isResumed }
        }
        assertEquals("newpass1", account.password)
    }

    @Test
    fun aBoundPhoneIsConfirmedByTheCodeOfItsSms() {
        openSecurity()
        tapStep(string(R.string.security_phone_bind))
        waitFor { shownScreen() is PhoneNumberFragment && shownScreen()!!.isResumed }
        // "12" is too short: reg_field_wrong is asserted without waiting, so the message is
        // already set when the tap returns.
        type("12")
        tapStep(string(R.string.flow_continue))
        assertEquals(string(R.string.reg_field_wrong), message())
        // Typed with a plus and spaces, but the outbox key and the code_sent message use
        // "+34600111222" with the spaces removed.
        type("+34 600 111 222")
        tapStep(string(R.string.flow_continue))
        val outbox = RegistrationSecurityEndpoints.current!!.outbox
        // Waiting for the outbox entry too means the getValue below cannot fail for want of a
        // code.
        waitFor { shownScreen() is CheckSmsCodeFragment && outbox["+34600111222"] != null }
        waitFor { message() == string(R.string.code_sent, "+34600111222") }
        type("000000x")
        tapStep(string(R.string.code_check))
        waitFor { message() == string(R.string.code_wrong) }
        type(outbox.getValue("+34600111222"))
        tapStep(string(R.string.code_check))
        // Only checks that the code screen has gone after the right code; where the flow goes next
        // is not asserted.
        waitFor { shownScreen() !is CheckSmsCodeFragment }
    }

    @Test
    fun aScannedQrCodeIsConfirmedByTheCodeSentToTheEmail() {
        openSecurity()
        tapStep(string(R.string.security_settings))
        waitFor { shownScreen() is SecuritySettingsFragment && shownScreen()!!.isResumed }
        // First attempt with no scanned code: sending must end in qr_no_code, then back to the
        // settings.
        type("qr@user.test")
        tapStep(string(R.string.qr_confirm))
        waitFor { shownScreen() is QrSendConfirmationMailFragment }
        tapStep(string(R.string.code_send))
        waitFor { message() == string(R.string.qr_no_code) }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { shownScreen() is SecuritySettingsFragment && shownScreen()!!.isResumed }
        type("qr@user.test")
        // QrScanner reads the scanned code from this system property; it is set only around the
        // tap, so the scan has to read it while the tap is handled, and the finally clears it even
        // if the tap throws, keeping it out of other tests.
        System.setProperty(QrScanner.CODE_PROPERTY, "QR-42")
        try {
            tapStep(string(R.string.qr_confirm))
        } finally {
            System.clearProperty(QrScanner.CODE_PROPERTY)
        }
        waitFor { shownScreen() is QrSendConfirmationMailFragment && shownScreen()!!.isResumed }
        var confirmed = false
        // The listener is registered on the screen's parent fragment manager, with the activity as
        // lifecycle owner, before the code is sent, so a result under QR_RESULT_KEY sets
        // confirmed.
        shownScreen()!!.parentFragmentManager.setFragmentResultListener(SecuritySettingsFragment.QR_RESULT_KEY, activity) { _, _ -> confirmed = true }
        tapStep(string(R.string.code_send))
        waitFor { shownScreen() is QrCheckCodeBySmsFragment }
        // The code is read from the outbox under the email typed earlier.
        type(RegistrationSecurityEndpoints.current!!.outbox.getValue("qr@user.test"))
        tapStep(string(R.string.code_check))
        waitFor { confirmed }
        // After confirmation the repository's code is reset to an empty string rather than keeping
        // "QR-42".
        assertEquals("", app.registrationSecurity.qrCodeRepository.code)
    }
}

/** A signed-in user's way to the security screen: Menu, Security. */
internal fun LaunchedAppTest.openSecurity() {
    // Signs in before the launch, then opens Security from the Menu.
    signIn()
    launch()
    tapMenuRow(string(R.string.security_title))
}

/**
 * Format arguments go through to getString, as with code_sent and the phone number.
 */
internal fun LaunchedAppTest.string(id: Int, vararg args: Any): String = activity.getString(id, *args)

/** Taps the shown flow step's view with [text]. */
internal fun LaunchedAppTest.tapStep(text: String) = tap(shownScreen()!!.requireView(), text)

/**
 * Works only on a screen with the flowInput view; requireViewById throws otherwise.
 */
internal fun LaunchedAppTest.type(text: String) = shownScreen()!!.requireView().requireViewById<EditText>(R.id.flowInput).setText(text)

/**
 * Reads the flowMessage text of the shown screen at the moment of the call, so callers wait for
 * the message they expect.
 */
internal fun LaunchedAppTest.message(): String = shownScreen()!!.requireView().requireViewById<TextView>(R.id.flowMessage).text.toString()
