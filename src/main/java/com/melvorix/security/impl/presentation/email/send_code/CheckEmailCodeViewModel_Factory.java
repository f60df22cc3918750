package com.melvorix.security.impl.presentation.email.send_code;

import security.bindtoken.TemporaryTokenStep;

import strings.StringsManager;

import javax.inject.Provider;

import coroutines.CoroutineDispatchers;

import androidx.lifecycle.SavedStateHandle;

import resources.ResourceManager;

import com.melvorix.onexuser.domain.usecases.CheckSentCodeUseCase;
import com.melvorix.onexuser.domain.usecases.GetGeoCountryByIdUseCase;
import com.melvorix.onexuser.domain.usecases.SendOrResendCodeUseCase;
import com.melvorix.onexuser.domain.usecases.UserUseCase;
import com.melvorix.security.impl.domain.restore.usecase.RestoreRepository;
import com.melvorix.security.impl.domain.usecases.CheckCodeRestorePasswordUseCase;
import com.melvorix.security.impl.domain.usecases.CheckCodeUseCase;
import com.melvorix.security.impl.domain.usecases.CheckSmsCodeNotAuthUseCase;

import org.melvorix.analytics.domain.scenarios.AnalyticsScenario;
import org.melvorix.analytics.domain.scope.LeaderBoardPlayersState;
import org.melvorix.remoteconfig.domain.usecases.RegistrationFieldHelper;

import org.melvorix.ui_common.router.ScreenFactory;
import org.melvorix.ui_common.utils.UiUtils;
import org.melvorix.ui_common.utils.internet.InternetConnection;

import config.ConfigRepository;

import captcha.CaptchaRepository;

import smscode.SmsCodeRepository;

import phone.PhoneRepository;

import auth.AuthRepository;

import tokens.TokenRepository;

import com.melvorix.onexuser.data.profile.ProfileRepository;

import network.NetworkConnection;

/**
 * Builds CheckEmailCodeViewModel from a SavedStateHandle plus 26 held dependencies. Most names do
 * not match their types, so go by type and position when adding, removing or reordering entries.
 */
public final class CheckEmailCodeViewModel_Factory {
    /**
     * Holds TemporaryTokenStep and is the ViewModel's second argument, directly after
     * savedStateHandle.
     */
    public final Provider<TemporaryTokenStep> resourceManager;

    /**
     * Holds StringsManager; the CoroutineDispatchers value is held in appSettings.
     */
    public final Provider<StringsManager> dispatchers;

    public final Provider<CoroutineDispatchers> appSettings;

    public final Provider<NetworkConnection> networkConnection;

    public final Provider<SendOrResendCodeUseCase> sendOrResendCodeUseCase;

    public final Provider<UserUseCase> userUseCase;

    public final Provider<CheckSentCodeUseCase> checkSentCodeUseCase;

    /**
     * Holds LeaderBoardPlayersState.
     */
    public final Provider<LeaderBoardPlayersState> confirmFactory;

    public final Provider<TokenRepository> tokenRepository;

    public final Provider<ProfileRepository> profileRepository;

    /**
     * Holds ConfigRepository, not CoroutineDispatchers, despite the name coroutineDispatchers.
     */
    public final Provider<ConfigRepository> coroutineDispatchers;

    public final Provider<UiUtils> uiUtils;

    public final Provider<AnalyticsScenario> analyticsScenario;

    public final Provider<SmsCodeRepository> smsCodeRepository;

    /**
     * Holds CheckSmsCodeNotAuthUseCase, the variant named for the case without authorization.
     */
    public final Provider<CheckSmsCodeNotAuthUseCase> checkSmsCodeUseCase;

    public final Provider<PhoneRepository> phoneRepository;

    public final Provider<GetGeoCountryByIdUseCase> geoCountryUseCase;

    public final Provider<ScreenFactory> appRouter;

    /**
     * Holds RegistrationFieldHelper.
     */
    public final Provider<RegistrationFieldHelper> remoteConfigUseCase;

    public final Provider<AuthRepository> authRepository;

    public final Provider<CheckCodeRestorePasswordUseCase> checkRestoreUseCase;

    /**
     * Holds CheckCodeUseCase; no session repository is held by this factory.
     */
    public final Provider<CheckCodeUseCase> sessionRepository;

    public final Provider<CaptchaRepository> captchaRepository;

    public final Provider<RestoreRepository> restoreRepository;

    public final Provider<InternetConnection> internetConnection;

    public final Provider<ResourceManager> errorHandler;

    /**
     * From coroutineDispatchers onward the parameters sit on a single line. Their order still has
     * to match the fields, create() and newCheckEmailCodeViewModel. Each argument is stored
     * unchanged; a null argument only fails once get() calls get() on it.
     */
    public CheckEmailCodeViewModel_Factory(Provider<TemporaryTokenStep> resourceManager,
                                           Provider<StringsManager> dispatchers,
                                           Provider<CoroutineDispatchers> appSettings,
                                           Provider<NetworkConnection> networkConnection,
                                           Provider<SendOrResendCodeUseCase> sendOrResendCodeUseCase,
                                           Provider<UserUseCase> userUseCase,
                                           Provider<CheckSentCodeUseCase> checkSentCodeUseCase,
                                           Provider<LeaderBoardPlayersState> confirmFactory,
                                           Provider<TokenRepository> tokenRepository,
                                           Provider<ProfileRepository> profileRepository,
                                           Provider<ConfigRepository> coroutineDispatchers, Provider<UiUtils> uiUtils, Provider<AnalyticsScenario> analyticsScenario, Provider<SmsCodeRepository> smsCodeRepository, Provider<CheckSmsCodeNotAuthUseCase> checkSmsCodeUseCase, Provider<PhoneRepository> phoneRepository, Provider<GetGeoCountryByIdUseCase> geoCountryUseCase, Provider<ScreenFactory> appRouter, Provider<RegistrationFieldHelper> remoteConfigUseCase, Provider<AuthRepository> authRepository, Provider<CheckCodeRestorePasswordUseCase> checkRestoreUseCase, Provider<CheckCodeUseCase> sessionRepository, Provider<CaptchaRepository> captchaRepository, Provider<RestoreRepository> restoreRepository, Provider<InternetConnection> internetConnection, Provider<ResourceManager> errorHandler) {
        this.resourceManager = resourceManager;
        this.dispatchers = dispatchers;
        this.appSettings = appSettings;
        this.networkConnection = networkConnection;
        this.sendOrResendCodeUseCase = sendOrResendCodeUseCase;
        this.userUseCase = userUseCase;
        this.checkSentCodeUseCase = checkSentCodeUseCase;
        this.confirmFactory = confirmFactory;
        this.tokenRepository = tokenRepository;
        this.profileRepository = profileRepository;
        this.coroutineDispatchers = coroutineDispatchers;
        this.uiUtils = uiUtils;
        this.analyticsScenario = analyticsScenario;
        this.smsCodeRepository = smsCodeRepository;
        this.checkSmsCodeUseCase = checkSmsCodeUseCase;
        this.phoneRepository = phoneRepository;
        this.geoCountryUseCase = geoCountryUseCase;
        this.appRouter = appRouter;
        this.remoteConfigUseCase = remoteConfigUseCase;
        this.authRepository = authRepository;
        this.checkRestoreUseCase = checkRestoreUseCase;
        this.sessionRepository = sessionRepository;
        this.captchaRepository = captchaRepository;
        this.restoreRepository = restoreRepository;
        this.internetConnection = internetConnection;
        this.errorHandler = errorHandler;
    }

    // The saved state is passed in; every other dependency comes from its provider.
    public CheckEmailCodeViewModel get(SavedStateHandle savedStateHandle) {
        // Calls get() on all 26 fields on every call and keeps nothing between calls, so each call
        // yields a new ViewModel. The order here must match newCheckEmailCodeViewModel's
        // parameters.
        return newCheckEmailCodeViewModel(savedStateHandle, resourceManager.get(), dispatchers.get(), appSettings.get(), networkConnection.get(), sendOrResendCodeUseCase.get(), userUseCase.get(), checkSentCodeUseCase.get(), confirmFactory.get(), tokenRepository.get(), profileRepository.get(), coroutineDispatchers.get(), uiUtils.get(), analyticsScenario.get(), smsCodeRepository.get(), checkSmsCodeUseCase.get(), phoneRepository.get(), geoCountryUseCase.get(), appRouter.get(), remoteConfigUseCase.get(), authRepository.get(), checkRestoreUseCase.get(), sessionRepository.get(), captchaRepository.get(), restoreRepository.get(), internetConnection.get(), errorHandler.get());
    }

    /**
     * Only forwards to the constructor with the same 26 arguments in the same order, and performs
     * no checks of its own.
     */
    public static CheckEmailCodeViewModel_Factory create(Provider<TemporaryTokenStep> resourceManager,
                                                  Provider<StringsManager> dispatchers,
                                                  Provider<CoroutineDispatchers> appSettings,
                                                  Provider<NetworkConnection> networkConnection,
                                                  Provider<SendOrResendCodeUseCase> sendOrResendCodeUseCase,
                                                  Provider<UserUseCase> userUseCase,
                                                  Provider<CheckSentCodeUseCase> checkSentCodeUseCase,
                                                  Provider<LeaderBoardPlayersState> confirmFactory,
                                                  Provider<TokenRepository> tokenRepository,
                                                  Provider<ProfileRepository> profileRepository,
                                                  Provider<ConfigRepository> coroutineDispatchers,
                                                  Provider<UiUtils> uiUtils,
                                                  Provider<AnalyticsScenario> analyticsScenario,
                                                  Provider<SmsCodeRepository> smsCodeRepository,
                                                  Provider<CheckSmsCodeNotAuthUseCase> checkSmsCodeUseCase,
                                                  Provider<PhoneRepository> phoneRepository,
                                                  Provider<GetGeoCountryByIdUseCase> geoCountryUseCase,
                                                  Provider<ScreenFactory> appRouter,
                                                  Provider<RegistrationFieldHelper> remoteConfigUseCase,
                                                  Provider<AuthRepository> authRepository,
                                                  Provider<CheckCodeRestorePasswordUseCase> checkRestoreUseCase,
                                                  Provider<CheckCodeUseCase> sessionRepository,
                                                  Provider<CaptchaRepository> captchaRepository,
                                                  Provider<RestoreRepository> restoreRepository,
                                                  Provider<InternetConnection> internetConnection,
                                                  Provider<ResourceManager> errorHandler) {
        return new CheckEmailCodeViewModel_Factory(resourceManager, dispatchers, appSettings, networkConnection, sendOrResendCodeUseCase, userUseCase, checkSentCodeUseCase, confirmFactory, tokenRepository, profileRepository, coroutineDispatchers, uiUtils, analyticsScenario, smsCodeRepository, checkSmsCodeUseCase, phoneRepository, geoCountryUseCase, appRouter, remoteConfigUseCase, authRepository, checkRestoreUseCase, sessionRepository, captchaRepository, restoreRepository, internetConnection, errorHandler);
    }

    /**
     * Builds the ViewModel from ready instances, bypassing the factory's fields. The arguments are
     * savedStateHandle followed by the 26 dependencies as declared, 27 in total, and must line up
     * with CheckEmailCodeViewModel's constructor.
     */
    public static CheckEmailCodeViewModel newCheckEmailCodeViewModel(SavedStateHandle savedStateHandle,
                                                              TemporaryTokenStep resourceManager,
                                                              StringsManager dispatchers,
                                                              CoroutineDispatchers appSettings,
                                                              NetworkConnection networkConnection,
                                                              SendOrResendCodeUseCase sendOrResendCodeUseCase,
                                                              UserUseCase userUseCase,
                                                              CheckSentCodeUseCase checkSentCodeUseCase,
                                                              LeaderBoardPlayersState confirmFactory,
                                                              TokenRepository tokenRepository,
                                                              ProfileRepository profileRepository,
                                                              ConfigRepository coroutineDispatchers, UiUtils uiUtils, AnalyticsScenario analyticsScenario, SmsCodeRepository smsCodeRepository, CheckSmsCodeNotAuthUseCase checkSmsCodeUseCase, PhoneRepository phoneRepository, GetGeoCountryByIdUseCase geoCountryUseCase, ScreenFactory appRouter, RegistrationFieldHelper remoteConfigUseCase, AuthRepository authRepository, CheckCodeRestorePasswordUseCase checkRestoreUseCase, CheckCodeUseCase sessionRepository, CaptchaRepository captchaRepository, RestoreRepository restoreRepository, InternetConnection internetConnection, ResourceManager errorHandler) {
        // All 26 dependency types differ from one another, so each value is placed by its type and
        // not by its parameter name. For example, the ConfigRepository travels here under the name
        // coroutineDispatchers.
        return new CheckEmailCodeViewModel(savedStateHandle, resourceManager, dispatchers, appSettings, networkConnection, sendOrResendCodeUseCase, userUseCase, checkSentCodeUseCase, confirmFactory, tokenRepository, profileRepository, coroutineDispatchers, uiUtils, analyticsScenario, smsCodeRepository, checkSmsCodeUseCase, phoneRepository, geoCountryUseCase, appRouter, remoteConfigUseCase, authRepository, checkRestoreUseCase, sessionRepository, captchaRepository, restoreRepository, internetConnection, errorHandler);
    }
}
