/*
 * Declares factories that build Cicerone screens for the security section: authenticator
 * confirmation, email binding and confirmation, password restore and change, phone binding and SMS
 * checks, the security menu and two-factor settings. Each method takes what its target screen
 * needs and returns a Screen for a router. The interfaces hold no state and require no order of
 * calls.
 */
package securityapi

import com.github.terrakok.cicerone.Screen
import com.melvorix.onexuser.presentation.NavigationEnum
import org.melvorix.security.api.presentation.models.BindPhoneNumberType
import org.melvorix.security.api.presentation.models.ChangePhoneNumberType
import org.melvorix.security.api.presentation.models.SendConfirmationSMSType
import org.melvorix.security.api.presentation.phone.confirm.CheckSmsCodeOperation
import priviria.BindEmailScreenParams
import priviria.ConfirmationScreenParams
import priviria.EmailFlowParams
import org.melvorix.security.api.presentation.models.TokenRestoreData

// The screens of the security section, as the app's DI root hands them out.

interface ConfirmByAuthenticatorScreenFactory {
    fun confirmByAuthenticatorScreen(token: String, guid: String, phoneNumber: String, type: Int, newPass: String, navigation: NavigationEnum): Screen
}

/**
 * Both methods take one params object instead of loose arguments, so fields can be added to the
 * flow without changing these signatures.
 */
interface EmailScreensApi {
    fun sendConfirmationEmailScreen(confirmSendEmailScreenParams: EmailFlowParams): Screen
    fun bindEmailScreen(bindEmailScreenParams: BindEmailScreenParams): Screen
}

/**
 * Every step here except confirmRestoreByAuthenticatorScreen receives a NavigationEnum along with
 * its data, so each screen of the flow is told the same navigation value the caller passes.
 */
interface PasswordRestoreScreensApi {
    fun passwordRestoreScreen(navigation: NavigationEnum): Screen
    fun passwordChangeScreen(navigation: NavigationEnum): Screen
    fun setNewPasswordScreen(tokenRestoreData: TokenRestoreData, userId: Long, navigation: NavigationEnum): Screen
    fun passwordCreateScreen(currentPassword: String, hasVoiceSms: Boolean, navigation: NavigationEnum): Screen
    fun confirmRestoreByAuthenticatorScreen(type: ConfirmationScreenParams): Screen
    /**
     * accounts is a primitive LongArray of account ids. It is paired with the same
     * tokenRestoreData the other restore steps take.
     */
    fun accountChoiceScreen(tokenRestoreData: TokenRestoreData, accounts: LongArray, navigation: NavigationEnum): Screen
    fun additionalInformationScreen(tokenRestoreData: TokenRestoreData, navigation: NavigationEnum): Screen
}

/**
 * Each method takes one typed value (a type or an operation), and that value selects which phone
 * flow the screen runs.
 */
interface PhoneNumberScreensApi {
    fun changePhoneNumberScreen(confirmType: ChangePhoneNumberType): Screen
    fun checkSmsCodeScreen(checkSmsCodeOperation: CheckSmsCodeOperation): Screen
    fun bindPhoneNumberScreen(type: BindPhoneNumberType): Screen
    fun sendConfirmationSmsScreen(sendConfirmationSMSType: SendConfirmationSMSType): Screen
}

interface SecurityScreenApi {
    fun securityScreen(): Screen
}

interface SecurityScreensApi {
    fun securityScreen(): Screen
}

interface TwoFactorScreensApi {
    /**
     * Both methods take a string key rather than a result object. removeTwoFactorScreen needs no
     * input.
     */
    fun addTwoFactorScreen(resetHashResultKey: String): Screen
    fun twoFactorAuthenticationScreen(resultKey: String): Screen
    fun removeTwoFactorScreen(): Screen
}
