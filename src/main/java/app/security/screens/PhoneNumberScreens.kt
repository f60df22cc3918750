/*
 * Provides the phone-number screens for PhoneNumberScreensApi. Change, bind and
 * send-confirmation-SMS requests are wrapped in screen classes imported from the security
 * implementation's navigation package, and each receives its type argument as given. Only the
 * SMS-code check screen is defined in this file.
 */
package app.security.screens

import com.github.terrakok.cicerone.Screen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melvorix.security.impl.navigation.BindPhoneNumberScreen
import com.melvorix.security.impl.navigation.ChangePhoneNumberScreen
import com.melvorix.security.impl.navigation.SendConfirmationSMSScreen
import com.melvorix.security.impl.presentation.phone.confirm.check.CheckSmsCodeFragment
import org.melvorix.security.api.presentation.models.BindPhoneNumberType
import org.melvorix.security.api.presentation.models.ChangePhoneNumberType
import org.melvorix.security.api.presentation.models.SendConfirmationSMSType
import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation
import router.ActivityScreen
import securityapi.PhoneNumberScreensApi

class PhoneNumberScreens() : PhoneNumberScreensApi {

    override fun changePhoneNumberScreen(confirmType: ChangePhoneNumberType): Screen {
        return ChangePhoneNumberScreen(confirmType)
    }

    override fun checkSmsCodeScreen(checkSmsCodeOperation: CheckSmsCodeOperation): Screen {
        return CheckSmsCodeScreen(checkSmsCodeOperation)
    }

    override fun bindPhoneNumberScreen(type: BindPhoneNumberType): Screen {
        return BindPhoneNumberScreen(type)
    }

    override fun sendConfirmationSmsScreen(sendConfirmationSMSType: SendConfirmationSMSType): Screen {
        return SendConfirmationSMSScreen(sendConfirmationSMSType)
    }

    /**
     * Wraps a CheckSmsCodeOperation and builds CheckSmsCodeFragment from it on demand. needAuth()
     * returns false here, unlike the other ActivityScreen subclasses in this package except
     * TwoFactorAuthenticationScreen.
     */
    class CheckSmsCodeScreen(
        private val operation: CheckSmsCodeOperation
    ) : ActivityScreen() {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return CheckSmsCodeFragment.newInstance(operation)
        }

        override fun needAuth(): Boolean = false
    }
}
