package security

import com.melvorix.security.impl.presentation.email.bind.BindEmailFragment
import com.melvorix.security.impl.presentation.otp_authenticator.AddTwoFactorAuthenticationFragment
import com.melvorix.security.impl.presentation.otp_authenticator.RemoveTwoFactoryAuthenticationFragment
import com.melvorix.security.impl.presentation.password.change.input_password.PasswordChangeFragment
import com.melvorix.security.impl.presentation.password.restore.base_screen.PasswordRestoreFragment
import com.melvorix.security.impl.presentation.phone.bind.PhoneNumberFragment
import com.melvorix.security.impl.presentation.phone.confirm.check.CheckSmsCodeFragment
import com.melvorix.security.impl.presentation.screen.SecurityFragment
import com.melvorix.security.impl.presentation.settings.SecuritySettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.client1.R
import org.platform.app.waitFor
import registration.FlowTest

/** Job B6: the security section's screens, each opened from the security screen. */
class SecurityScreensTest : FlowTest() {

    @Test
    fun eachSecurityScreenOpensFromTheSecurityScreen() {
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
        show(module.securityScreens.securityScreen())
        expected.forEach { (label, screen) ->
            click(string(label))
            waitFor { screen.isInstance(current) }
            activity.supportFragmentManager.popBackStackImmediate()
            assertTrue(current is SecurityFragment)
        }
    }

    @Test
    fun aBoundPhoneIsConfirmedByTheCodeOfItsSms() {
        show(module.phoneNumberScreens.bindPhoneNumberScreen(org.melvorix.security.api.presentation.models.BindPhoneNumberType.BindPhone(17)))
        type("12")
        click(string(R.string.flow_continue))
        assertEquals(string(R.string.reg_field_wrong), message())
        type("+34 600 111 222")
        click(string(R.string.flow_continue))
        waitFor { current is CheckSmsCodeFragment && endpoints.outbox["+34600111222"] != null }
        waitFor { message() == string(R.string.code_sent, "+34600111222") }
        type("000000x")
        click(string(R.string.code_check))
        waitFor { message() == string(R.string.code_wrong) }
        type(endpoints.outbox.getValue("+34600111222"))
        click(string(R.string.code_check))
        waitFor { current !is CheckSmsCodeFragment }
    }
}
