/*
 * Routes the registration and login flows through one Cicerone Router, turning each request into a
 * screen from an injected factory plus a navigateTo, backTo or newRootScreen call. Most methods
 * push onto the current stack. showMessage and openPhoneScreen first unwind to the root, and
 * showMessage then replaces the root. openConfirmNewPlace builds its screen directly rather than
 * through a factory, picking the confirmation type from the exception's flags.
 */
package login.navigation

import loginmodels.ConfirmationNewPlaceType
import navbar.NavBarRouter
import com.github.terrakok.cicerone.Router
import authenticator.AuthenticatorScreenFactory
import com.melvorix.onexuser.domain.exceptions.NewPlaceException
import com.melvorix.onexuser.presentation.NavigationEnum
import registrationapi.RegistrationFeature
import registrationmodels.RegistrationParams
import org.melvorix.registration.api.domain.models.RegistrationType
import org.melvorix.security.api.presentation.models.BindPhoneNumberType
import org.melvorix.ui_common.router.ScreenFactory
import securityapi.PhoneNumberScreensApi as PhoneScreenFactory
import securityapi.PasswordRestoreScreensApi as RedesignedPasswordScreenFactory
import securityapi.TwoFactorScreensApi as TwoFactorAuthenticationScreenFactory

class RegistrationRouter(
    private val router: Router,
    private val appScreensProvider: ScreenFactory,
    private val registrationFragmentFactory: RegistrationFeature,
    private val twoFactorAuthenticationScreenFactory: TwoFactorAuthenticationScreenFactory,
    private val navBarRouter: NavBarRouter,
    private val phoneScreenFactory: PhoneScreenFactory,
    private val redesignedPasswordScreenFactory: RedesignedPasswordScreenFactory,
    private val authenticatorScreenFactory: AuthenticatorScreenFactory
) {

    /**
     * When isBackToRoot is true, backTo(null) unwinds to the root screen. Otherwise exit() leaves
     * only the current screen.
     */
    fun back(isBackToRoot: Boolean) {
        if (isBackToRoot) {
            router.backTo(null)
        } else {
            router.exit()
        }
    }

    fun openLogin() {
        router.navigateTo(redesignedPasswordScreenFactory.passwordRestoreScreen(NavigationEnum.LOGIN))
    }

    fun openRegistration(registrationType: RegistrationType, analyticsTypeNotify: Int) {
        router.navigateTo(registrationFragmentFactory.createScreen(RegistrationParams(analyticsTypeNotify, registrationType)))
    }

    fun openBindPhone() {
        router.navigateTo(
            phoneScreenFactory.bindPhoneNumberScreen(BindPhoneNumberType.BindPhone(17))
        )
    }

    /**
     * The flags are checked in order, so an exception with both hasAuthenticator and
     * smsSendConfirmation set yields Authenticator. confirmationCodeNotRequired matters only when
     * neither flag is set, and then only in the Default type.
     */
    fun openConfirmNewPlace(throwable: NewPlaceException, requestKey: String) {
        val type = throwable.run {
            when {
                hasAuthenticator -> ConfirmationNewPlaceType.Authenticator(question, requestKey)
                smsSendConfirmation -> ConfirmationNewPlaceType.SmsConfirmation(question, requestKey, false)
                else -> ConfirmationNewPlaceType.Default(
                    question, requestKey, confirmationCodeNotRequired
                )
            }
        }
        router.navigateTo(ConfirmationNewPlaceScreen(type))
    }

    /**
     * The stack is unwound first, then the root is replaced by the authenticator screen carrying
     * the message, so back navigation cannot reach earlier flow screens.
     */
    fun showMessage(message: String) {
        router.backTo(null)
        router.newRootScreen(authenticatorScreenFactory.createAuthenticatorScreen(message))
    }

    /**
     * The stack is unwound to the root before the phone screen is pushed, so the phone screen sits
     * directly above the root.
     */
    fun openPhoneScreen(resendSmsTime: Int, phone: String) {
        router.backTo(null)
        router.navigateTo(appScreensProvider.phoneScreen(
            secondsToResendSms = resendSmsTime,
            phoneBody = phone,
            simpleAuthType = 13
        ))
    }

    fun openTwoFactor(resultKey: String) {
        router.navigateTo(twoFactorAuthenticationScreenFactory.twoFactorAuthenticationScreen(resultKey))
    }
}
