/*
 * Builds, mostly on first use, the objects that the registration, sign-in and security screens
 * need, and reads shared services from the AppComponent it is given. The sign-in flow's navigation
 * runs through one Cicerone router. RegistrationRouter pushes screens onto it. Whichever flow step
 * is showing attaches its navigator with setFlowNavigator and detaches it with
 * removeFlowNavigator. The email confirmation and code-check view models get factories whose
 * positional providers mix real use cases, built over the one lazily made SecurityService, with
 * the empty handedOn holder. Screen component factories are published through componentProviders,
 * keyed by their interface class.
 */
package org.platform.app

import android.content.Context
import android.net.ConnectivityManager
import com.melvorix.onexuser.domain.usecases.SendOrResendCodeUseCase
import com.melvorix.security.impl.domain.usecases.CheckCodeUseCase
import com.melvorix.security.impl.presentation.email.confirmation.ConfirmSendEmailFragment_MembersInjector
import com.melvorix.security.impl.presentation.email.confirmation.ConfirmSendEmailViewModel_Factory
import navigation.Navigator
import org.melvorix.ui_common.utils.internet.InternetConnection
import priviria.EmailFlowParams
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import dravito.api.QrAuthFeature
import dravito.confirmation.QrSendConfirmationMailComponentFactory
import org.melvorix.domain.security.usecases.SendSmsUseCase
import qrcode.usecases.GetQrCodeUseCase
import qrcode.usecases.QrCodeRepository
import qrcode.usecases.SetQrCodeUseCase
import com.melvorix.security.impl.presentation.secret_question_choice.SecretQuestionChoiceViewModelFactory
import question.SecretQuestionRepository
import com.melvorix.security.impl.presentation.password.restore.additional.AdditionalInformationDependencies
import com.melvorix.security.impl.presentation.password.restore.additional.AdditionalInformationFragment
import com.melvorix.security.impl.presentation.password.restore.additional.AdditionalInformationViewModel
import componentprovider.ScreenHost
import di.AdditionalInformationComponent
import di.AdditionalInformationComponentFactory
import javax.inject.Provider
import org.melvorix.ui_common.viewmodel.core.SavedStateViewModelFactory
import personal.PersonalScreenFactory
import picker.PickerDialogFactory
import app.registration.api.RegistrationScreenFactory
import app.registration.api.RegistrationSuccessDialogFactory
import app.registration.api.RegistrationTypeChoiceFactory
import app.security.screens.ConfirmByAuthenticatorScreens
import app.security.screens.EmailScreens
import app.security.screens.PasswordRestoreScreens
import app.security.screens.PhoneNumberScreens
import app.security.screens.SecurityScreens
import app.security.screens.SecurityScreensFactory
import app.security.screens.TwoFactorScreens
import auth.api.AuthScreenFactory
import com.melvorix.security.impl.data.SecurityService
import login.navigation.AuthLoginFragmentFactory
import login.navigation.ConfirmationNewPlaceScreenFactory
import loginapi.AuthLoginFragmentProvider
import loginapi.ConfirmationNewPlaceScreenProvider
import registrationapi.RegistrationFeature
import registrationapi.RegistrationSuccessFeature
import registrationapi.RegistrationTypeChoiceFeature
import securityapi.ConfirmByAuthenticatorScreenFactory
import securityapi.EmailScreensApi
import securityapi.PasswordRestoreScreensApi
import securityapi.PhoneNumberScreensApi
import securityapi.SecurityScreenApi
import securityapi.SecurityScreensApi
import securityapi.TwoFactorScreensApi
import androidx.lifecycle.SavedStateHandle
import app.registration.viewmodel.RegistrationViewModel
import configs.GetCommonConfigUseCase
import org.melvorix.registration.impl.domain.scenarios.GetReferralInformationUseCase
import org.melvorix.registration.impl.domain.usecases.GetAppsFlyerIdUseCase
import registrationmodels.RegistrationParams
import verification.data.VerificationRepositoryImpl
import verification.data.local.VerificationLocalDataSource
import verification.domain.VerificationRepository
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator as CiceroneNavigator
import com.github.terrakok.cicerone.Router
import login.navigation.RegistrationRouter
import com.melvorix.onexuser.domain.usecases.CheckSentCodeUseCase
import com.melvorix.security.impl.presentation.email.send_code.CheckEmailCodeFragment_MembersInjector
import com.melvorix.security.impl.presentation.email.send_code.CheckEmailCodeViewModel_Factory
import security.bindtoken.TemporaryTokenStep
import authenticator.AuthenticatorScreenFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.github.terrakok.cicerone.androidx.FragmentScreen
import snackbar.SnackbarMessageType
import snackbar.SnackbarModel
import com.melvorix.onexuser.data.user.UserSession

/** The registration and security flows' part of the DI root: their factories, features and data. */
class RegistrationSecurityModule(private val app: AppComponent) {
    /**
     * Captured once when the module is built; all the lazy members below read this one reference.
     */
    private val application = app.application
    /**
     * Opened only on the first registrationViewModel call, which hands it to
     * GetReferralInformationUseCase; it is a file separate from the verification and main
     * preferences.
     */
    private val preferences by lazy { application.getSharedPreferences("registration_security", Context.MODE_PRIVATE) }

    /**
     * Built by the app's service generator on first use, then shared by every use case and
     * repository below that takes securityService, so all of them work through one instance.
     */
    val securityService: SecurityService by lazy { app.serviceGenerator.getService(SecurityService::class) }
    /**
     * A getter, not a copy: each read goes back to the shell module, whose own geoInteractor is
     * lazy, so nothing is built until the first read.
     */
    val geoInteractor get() = app.shell.geoInteractor

    val registrationFeature: RegistrationFeature by lazy { RegistrationScreenFactory() }
    val registrationSuccessFeature: RegistrationSuccessFeature by lazy { RegistrationSuccessDialogFactory() }
    val registrationTypeChoiceFeature: RegistrationTypeChoiceFeature by lazy { RegistrationTypeChoiceFactory() }
    val authScreenFactory: AuthScreenFactory by lazy { auth.registration.RegistrationScreenFactory(registrationFeature) }
    val authLoginFragmentProvider: AuthLoginFragmentProvider by lazy { AuthLoginFragmentFactory() }
    val confirmationNewPlaceScreenProvider: ConfirmationNewPlaceScreenProvider by lazy { ConfirmationNewPlaceScreenFactory() }

    val securityScreens: SecurityScreenApi by lazy { SecurityScreens() }
    val securitySettingsScreens: SecurityScreensApi by lazy { SecurityScreensFactory() }
    val emailScreens: EmailScreensApi by lazy { EmailScreens() }
    val passwordRestoreScreens: PasswordRestoreScreensApi by lazy { PasswordRestoreScreens() }
    val phoneNumberScreens: PhoneNumberScreensApi by lazy { PhoneNumberScreens() }
    val twoFactorScreens: TwoFactorScreensApi by lazy { TwoFactorScreens() }
    val confirmByAuthenticatorScreens: ConfirmByAuthenticatorScreenFactory by lazy { ConfirmByAuthenticatorScreens() }

    /** The sign-in and registration flows' router; the flow step shown sets its navigator (see [setFlowNavigator]). */
    val flowCicerone = Cicerone.create(Router())
    /**
     * Holds the identity of the step whose navigator is attached, or null when none is;
     * removeFlowNavigator compares against it.
     */
    private var flowNavigatorOwner: Any? = null
    /**
     * Lazy, so the router is built on first use; it pushes onto flowCicerone.router, the same
     * Router whose holder setFlowNavigator fills. Cicerone keeps commands issued while no
     * navigator is attached and runs them once one is set.
     */
    val registrationRouter by lazy {
        RegistrationRouter(
            flowCicerone.router, app.shell.screenFactory, registrationFeature, twoFactorScreens, app.navBarRouter,
            phoneNumberScreens, passwordRestoreScreens, authenticatorScreenFactory,
        )
    }

    /** The authenticator's screen with the server's message shown on it once it opens. */
    private val authenticatorScreenFactory = object : AuthenticatorScreenFactory {
        // Each call wraps a fresh fragment. The observer removes itself on the first onResume
        // before showing the snackbar, so the message appears once and not again when the screen
        // resumes later.
        override fun createAuthenticatorScreen(message: String) = FragmentScreen { factory ->
            app.accountFeatures.authenticatorFeature.authenticatorScreenProvider().getAuthenticatorScreen(false).createFragment(factory).also { fragment ->
                fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        owner.lifecycle.removeObserver(this)
                        app.snackbarManager.show(SnackbarModel(SnackbarMessageType.Info, message), fragment)
                    }
                })
            }
        }
    }

    /** The signed-in user's session. */
    val userSession get() = app.main.userInteractor

    /** A sign-in's session goes where the main screen's user session reads it. */
    fun signedIn(token: String, userId: Long) =
        app.main.prefs.edit().putString(UserSession.TOKEN_KEY, token).putLong(UserSession.USER_ID_KEY, userId).apply()

    /**
     * The last caller wins: a new owner replaces the old one without the old one removing
     * anything. For steps A then B, setFlowNavigator(A), setFlowNavigator(B), then
     * removeFlowNavigator(A) is ignored and B keeps navigating.
     */
    fun setFlowNavigator(owner: Any, navigator: CiceroneNavigator) {
        flowNavigatorOwner = owner
        flowCicerone.getNavigatorHolder().setNavigator(navigator)
    }

    /** Only the step that set the navigator removes it, whichever of two steps pauses or resumes first. */
    fun removeFlowNavigator(owner: Any) {
        // Uses reference identity, not equals, so two distinct owners that compare equal are still
        // told apart.
        if (flowNavigatorOwner !== owner) return
        flowNavigatorOwner = null
        flowCicerone.getNavigatorHolder().removeNavigator()
    }

    /**
     * The lambda reads app.main.commonConfig at each call, so the use case returns the current
     * config rather than the one present when it was built.
     */
    val getCommonConfigUseCase by lazy { GetCommonConfigUseCase { app.main.commonConfig } }

    /**
     * One repository over its own preferences file, built on first use and then shared.
     */
    val verificationRepository: VerificationRepository by lazy {
        VerificationRepositoryImpl(VerificationLocalDataSource(application.getSharedPreferences("verification", Context.MODE_PRIVATE)))
    }

    /**
     * Builds a new view model on each call; the two use cases built inline are new each time,
     * while the config use case is the shared lazy one above.
     */
    fun registrationViewModel(savedStateHandle: SavedStateHandle, params: RegistrationParams) = RegistrationViewModel(
        savedStateHandle,
        params,
        app.getRemoteConfigUseCase,
        GetAppsFlyerIdUseCase(app.main.appsFlyerLogger, application),
        getCommonConfigUseCase,
        app.isBettingDisabledUseCase,
        GetReferralInformationUseCase(preferences),
    )

    /**
     * The providers are lambdas, so each time the factory asks for a repository a new one is
     * created over the shared securityService.
     */
    val secretQuestionChoiceViewModelFactory by lazy {
        SecretQuestionChoiceViewModelFactory.create({ SecretQuestionRepository(securityService) }, { app.resourceManager }, { app.coroutineDispatchers })
    }

    /**
     * One repository shared by GetQrCodeUseCase and SetQrCodeUseCase below, so a code set through
     * one is what the other reads; it is built at construction, unlike the lazy component factory.
     */
    val qrCodeRepository = QrCodeRepository()
    val qrScanner = qrcode.scanner.QrScanner()
    val qrSendConfirmationMailComponentFactory by lazy {
        QrSendConfirmationMailComponentFactory(
            QrAuthFeature(), app.coroutineDispatchers, app.errorHandler, GetProfileUseCase(app.main.profileInteractor),
            app.actionDialogManager, GetQrCodeUseCase(qrCodeRepository), SetQrCodeUseCase(qrCodeRepository),
            SendSmsUseCase(securityService), app.connectionObserver, app.snackbarManager,
        )
    }

    /** The holders that the email screens hand on; they read nothing of them. */
    private val handedOn = object : config.ConfigRepository, network.NetworkConnection, session.SessionRepository, sms.SmsRepository,
        org.melvorix.analytics.domain.scope.AnalyticsState, org.melvorix.analytics.domain.scope.AnalyticsScope,
        com.melvorix.onexuser.domain.usecases.UserUseCase,
        org.melvorix.ui_common.utils.UiUtils, strings.StringsManager, tokens.TokenRepository, com.melvorix.onexuser.data.profile.ProfileRepository,
        org.melvorix.analytics.domain.scenarios.AnalyticsScenario, smscode.SmsCodeRepository, phone.PhoneRepository, auth.AuthRepository,
        com.melvorix.security.impl.domain.usecases.CheckSmsCodeNotAuthUseCase, com.melvorix.onexuser.domain.usecases.GetGeoCountryByIdUseCase,
        com.melvorix.security.impl.domain.usecases.CheckCodeRestorePasswordUseCase, captcha.CaptchaRepository,
        com.melvorix.security.impl.domain.restore.usecase.RestoreRepository {}

    /**
     * The suppression covers the deprecated activeNetworkInfo read below.
     */
    @Suppress("DEPRECATION")
    private val internetConnection = InternetConnection {
        // Reports true only when the system service exists, a network is active and it is
        // connected; a null anywhere on the way gives false.
        application.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
    }

    /**
     * Navigator is a new instance each time the injector asks for one, while the dialog and
     * snackbar managers are the app's shared ones.
     */
    val confirmSendEmailMembersInjector by lazy {
        ConfirmSendEmailFragment_MembersInjector({ app.actionDialogManager }, { Navigator() }, { app.snackbarManager })
    }

    /**
     * Providers are positional and must stay in the order the factory's create takes them. Because
     * handedOn implements every holder interface, a shifted handedOn slot still compiles, so the
     * compiler will not catch a misplaced one. Each call builds a new factory bound to these
     * params.
     */
    fun confirmSendEmailViewModelFactory(params: EmailFlowParams): ConfirmSendEmailViewModel_Factory = ConfirmSendEmailViewModel_Factory.create(
        { handedOn }, { params }, { app.coroutineDispatchers }, { handedOn }, { handedOn }, { handedOn }, { handedOn },
        { app.main.userInteractor }, { handedOn }, { app.shell.geoRepository }, { handedOn }, { SendOrResendCodeUseCase(securityService) },
        { handedOn }, { handedOn }, { CheckCodeUseCase(securityService) }, { internetConnection }, { app.resourceManager },
    )

    /**
     * Shares the app-wide screenFactory and the lazily made registrationSuccessFeature with the
     * rest of the module.
     */
    val checkEmailCodeMembersInjector by lazy {
        CheckEmailCodeFragment_MembersInjector({ app.actionDialogManager }, { app.shell.screenFactory }, { Navigator() }, { registrationSuccessFeature }, { app.snackbarManager })
    }

    /**
     * Follows the same positional rule as confirmSendEmailViewModelFactory, with the step as the
     * first provider; each get of a code provider makes a new use case over the shared
     * securityService.
     */
    fun checkEmailCodeViewModelFactory(step: TemporaryTokenStep): CheckEmailCodeViewModel_Factory = CheckEmailCodeViewModel_Factory.create(
        { step }, { handedOn }, { app.coroutineDispatchers }, { handedOn }, { SendOrResendCodeUseCase(securityService) }, { handedOn },
        { CheckSentCodeUseCase(securityService) }, { handedOn }, { handedOn }, { handedOn }, { handedOn }, { handedOn }, { handedOn },
        { handedOn }, { handedOn }, { handedOn }, { handedOn }, { app.shell.screenFactory }, { app.getRemoteConfigUseCase }, { handedOn },
        { handedOn }, { CheckCodeUseCase(securityService) }, { handedOn }, { handedOn }, { internetConnection }, { app.resourceManager },
    )

    /** The screens' component factories that the Application hands out (BaseComponentProvider). */
    val componentProviders: Map<Class<*>, Provider<out Any>> = mapOf(
        AdditionalInformationComponentFactory::class.java to Provider { additionalInformationComponentFactory },
    )

    /**
     * Declared below componentProviders but read only through its Provider lambda, which runs
     * after construction; a direct reference in the map would capture null, since property
     * initializers run top to bottom.
     */
    private val additionalInformationComponentFactory = object : AdditionalInformationComponentFactory {
        // Each create gives a new component bound to that host and those dependencies.
        override fun create(host: ScreenHost, dependencies: AdditionalInformationDependencies) = object : AdditionalInformationComponent {
            // Each view model built gets the handle from SavedStateViewModelFactory plus this
            // component's host and dependencies; securityService and the geo interactor are the
            // module-wide ones.
            override fun viewModelFactory() = SavedStateViewModelFactory { handle ->
                AdditionalInformationViewModel(handle, dependencies, securityService, host, passwordRestoreScreens, app.resourceManager, geoInteractor)
            }

            // Field injection: the personal-screen and picker factories are new for each fragment,
            // while the dialog and snackbar managers are app-wide.
            override fun inject(fragment: AdditionalInformationFragment) {
                fragment.personalScreenFactory = PersonalScreenFactory()
                fragment.pickerDialogFactory = PickerDialogFactory()
                fragment.actionDialogManager = app.actionDialogManager
                fragment.snackbarManager = app.snackbarManager
            }
        }
    }
}
