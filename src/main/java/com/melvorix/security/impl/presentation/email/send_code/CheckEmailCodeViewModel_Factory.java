/*
 * Creates CheckEmailCodeViewModel instances, each from a SavedStateHandle given by the caller and
 * twenty-six values drawn from stored providers. The providers are fixed when the factory is built
 * through create or the constructor. Each get call asks all of them for a value and passes the
 * results, after the handle, to newCheckEmailCodeViewModel, which calls the ViewModel constructor.
 * The constructor, create, get and newCheckEmailCodeViewModel all pass arguments by position in
 * one shared order. Adding, removing or moving a dependency means the same edit in each of them
 * and in the ViewModel constructor.
 */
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
import org.melvorix.analytics.domain.scope.AnalyticsState;
import org.melvorix.remoteconfig.domain.usecases.RemoteConfigUseCase;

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
 * Builds CheckEmailCodeViewModel from a SavedStateHandle plus 26 held dependencies.
 */
public final class CheckEmailCodeViewModel_Factory {
    /**
     * First dependency after the handle in every argument list. Each get call asks this provider
     * for the TemporaryTokenStep passed to the ViewModel.
     */
    public final Provider<TemporaryTokenStep> temporaryTokenStep;

    /**
     * Like every field here it is public and final: it can be read from outside the factory and is
     * fixed once the constructor has run.
     */
    public final Provider<StringsManager> stringsManager;

    /**
     * Each of these providers is called once per get, so the provider decides whether two
     * ViewModels share a dispatcher set or any other dependency, not this factory.
     */
    public final Provider<CoroutineDispatchers> dispatchers;

    /**
     * networkConnection is fourth after the handle and internetConnection twenty-fifth. They are
     * separate providers of separate types, and each reaches the ViewModel as its own argument.
     */
    public final Provider<NetworkConnection> networkConnection;

    public final Provider<SendOrResendCodeUseCase> sendOrResendCodeUseCase;

    public final Provider<UserUseCase> userUseCase;

    /**
     * checkSentCodeUseCase, checkSmsCodeNotAuthUseCase, checkCodeRestorePasswordUseCase and
     * checkCodeUseCase are four separate providers, passed seventh, fifteenth, twenty-first and
     * twenty-second after the handle.
     */
    public final Provider<CheckSentCodeUseCase> checkSentCodeUseCase;

    public final Provider<AnalyticsState> analyticsState;

    public final Provider<TokenRepository> tokenRepository;

    public final Provider<ProfileRepository> profileRepository;

    public final Provider<ConfigRepository> configRepository;

    public final Provider<UiUtils> uiUtils;

    /**
     * analyticsScenario, thirteenth after the handle, is a different type from analyticsState,
     * which is eighth, and both are passed.
     */
    public final Provider<AnalyticsScenario> analyticsScenario;

    /**
     * smsCodeRepository and phoneRepository are fourteenth and sixteenth after the handle, with
     * checkSmsCodeNotAuthUseCase between them.
     */
    public final Provider<SmsCodeRepository> smsCodeRepository;

    public final Provider<CheckSmsCodeNotAuthUseCase> checkSmsCodeNotAuthUseCase;

    public final Provider<PhoneRepository> phoneRepository;

    /**
     * The field name lacks the Get that begins its type GetGeoCountryByIdUseCase. It is passed
     * seventeenth after the handle.
     */
    public final Provider<GetGeoCountryByIdUseCase> geoCountryByIdUseCase;

    /**
     * screenFactory is eighteenth after the handle, and the ViewModel receives whatever
     * ScreenFactory this provider returns at the moment get runs.
     */
    public final Provider<ScreenFactory> screenFactory;

    /**
     * Despite its name this is a field, not a method: a provider of RemoteConfigUseCase, passed
     * nineteenth after the handle.
     */
    public final Provider<RemoteConfigUseCase> getRemoteConfigUseCase;

    /**
     * authRepository, twentieth after the handle, is distinct from tokenRepository, which is
     * ninth, and both are passed.
     */
    public final Provider<AuthRepository> authRepository;

    public final Provider<CheckCodeRestorePasswordUseCase> checkCodeRestorePasswordUseCase;

    public final Provider<CheckCodeUseCase> checkCodeUseCase;

    /**
     * captchaRepository and restoreRepository, twenty-third and twenty-fourth after the handle,
     * follow the four code-check providers.
     */
    public final Provider<CaptchaRepository> captchaRepository;

    public final Provider<RestoreRepository> restoreRepository;

    public final Provider<InternetConnection> internetConnection;

    /**
     * Last provider, passed twenty-sixth after the handle, which makes it the final argument of
     * the ViewModel constructor.
     */
    public final Provider<ResourceManager> resourceManager;

    /**
     * From configRepository onward the parameters sit on a single line. Their order still has
     * to match the fields, create() and newCheckEmailCodeViewModel. Each argument is stored
     * unchanged; a null argument only fails once get() calls get() on it.
     */
    public CheckEmailCodeViewModel_Factory(Provider<TemporaryTokenStep> temporaryTokenStep,
                                           Provider<StringsManager> stringsManager,
                                           Provider<CoroutineDispatchers> dispatchers,
                                           Provider<NetworkConnection> networkConnection,
                                           Provider<SendOrResendCodeUseCase> sendOrResendCodeUseCase,
                                           Provider<UserUseCase> userUseCase,
                                           Provider<CheckSentCodeUseCase> checkSentCodeUseCase,
                                           Provider<AnalyticsState> analyticsState,
                                           Provider<TokenRepository> tokenRepository,
                                           Provider<ProfileRepository> profileRepository,
                                           Provider<ConfigRepository> configRepository, Provider<UiUtils> uiUtils, Provider<AnalyticsScenario> analyticsScenario, Provider<SmsCodeRepository> smsCodeRepository, Provider<CheckSmsCodeNotAuthUseCase> checkSmsCodeNotAuthUseCase, Provider<PhoneRepository> phoneRepository, Provider<GetGeoCountryByIdUseCase> geoCountryByIdUseCase, Provider<ScreenFactory> screenFactory, Provider<RemoteConfigUseCase> getRemoteConfigUseCase, Provider<AuthRepository> authRepository, Provider<CheckCodeRestorePasswordUseCase> checkCodeRestorePasswordUseCase, Provider<CheckCodeUseCase> checkCodeUseCase, Provider<CaptchaRepository> captchaRepository, Provider<RestoreRepository> restoreRepository, Provider<InternetConnection> internetConnection, Provider<ResourceManager> resourceManager) {
        // Plain stores in field order. Nothing is read from a provider until get is called, so the
        // order here has no effect.
        this.temporaryTokenStep = temporaryTokenStep;
        this.stringsManager = stringsManager;
        this.dispatchers = dispatchers;
        this.networkConnection = networkConnection;
        this.sendOrResendCodeUseCase = sendOrResendCodeUseCase;
        this.userUseCase = userUseCase;
        this.checkSentCodeUseCase = checkSentCodeUseCase;
        this.analyticsState = analyticsState;
        this.tokenRepository = tokenRepository;
        this.profileRepository = profileRepository;
        this.configRepository = configRepository;
        this.uiUtils = uiUtils;
        this.analyticsScenario = analyticsScenario;
        this.smsCodeRepository = smsCodeRepository;
        this.checkSmsCodeNotAuthUseCase = checkSmsCodeNotAuthUseCase;
        this.phoneRepository = phoneRepository;
        this.geoCountryByIdUseCase = geoCountryByIdUseCase;
        this.screenFactory = screenFactory;
        this.getRemoteConfigUseCase = getRemoteConfigUseCase;
        this.authRepository = authRepository;
        this.checkCodeRestorePasswordUseCase = checkCodeRestorePasswordUseCase;
        this.checkCodeUseCase = checkCodeUseCase;
        this.captchaRepository = captchaRepository;
        this.restoreRepository = restoreRepository;
        this.internetConnection = internetConnection;
        // The finished factory holds only providers, never a handle or a ViewModel, so one factory
        // can serve any number of get calls.
        this.resourceManager = resourceManager;
    }

    // The saved state is passed in; every other dependency comes from its provider.
    public CheckEmailCodeViewModel get(SavedStateHandle savedStateHandle) {
        // The twenty-six provider calls run left to right in field order before
        // newCheckEmailCodeViewModel starts. If one throws, get ends with no ViewModel, and the
        // providers already called have already produced their values. For example, get(a)
        // followed by get(b) makes two ViewModels holding handles a and b, at a cost of 52
        // provider calls.
        return newCheckEmailCodeViewModel(savedStateHandle, temporaryTokenStep.get(), stringsManager.get(), dispatchers.get(), networkConnection.get(), sendOrResendCodeUseCase.get(), userUseCase.get(), checkSentCodeUseCase.get(), analyticsState.get(), tokenRepository.get(), profileRepository.get(), configRepository.get(), uiUtils.get(), analyticsScenario.get(), smsCodeRepository.get(), checkSmsCodeNotAuthUseCase.get(), phoneRepository.get(), geoCountryByIdUseCase.get(), screenFactory.get(), getRemoteConfigUseCase.get(), authRepository.get(), checkCodeRestorePasswordUseCase.get(), checkCodeUseCase.get(), captchaRepository.get(), restoreRepository.get(), internetConnection.get(), resourceManager.get());
    }

    /**
     * Only forwards to the constructor with the same argument order. Each call returns a new
     * factory, and one set of providers may back several factories.
     */
    public static CheckEmailCodeViewModel_Factory create(Provider<TemporaryTokenStep> temporaryTokenStep,
                                                  Provider<StringsManager> stringsManager,
                                                  Provider<CoroutineDispatchers> dispatchers,
                                                  Provider<NetworkConnection> networkConnection,
                                                  Provider<SendOrResendCodeUseCase> sendOrResendCodeUseCase,
                                                  Provider<UserUseCase> userUseCase,
                                                  Provider<CheckSentCodeUseCase> checkSentCodeUseCase,
                                                  Provider<AnalyticsState> analyticsState,
                                                  Provider<TokenRepository> tokenRepository,
                                                  Provider<ProfileRepository> profileRepository,
                                                  Provider<ConfigRepository> configRepository,
                                                  Provider<UiUtils> uiUtils,
                                                  Provider<AnalyticsScenario> analyticsScenario,
                                                  Provider<SmsCodeRepository> smsCodeRepository,
                                                  Provider<CheckSmsCodeNotAuthUseCase> checkSmsCodeNotAuthUseCase,
                                                  Provider<PhoneRepository> phoneRepository,
                                                  Provider<GetGeoCountryByIdUseCase> geoCountryByIdUseCase,
                                                  Provider<ScreenFactory> screenFactory,
                                                  Provider<RemoteConfigUseCase> getRemoteConfigUseCase,
                                                  Provider<AuthRepository> authRepository,
                                                  Provider<CheckCodeRestorePasswordUseCase> checkCodeRestorePasswordUseCase,
                                                  Provider<CheckCodeUseCase> checkCodeUseCase,
                                                  Provider<CaptchaRepository> captchaRepository,
                                                  Provider<RestoreRepository> restoreRepository,
                                                  Provider<InternetConnection> internetConnection,
                                                  Provider<ResourceManager> resourceManager) {
        // The argument order matches the constructor parameters one for one.
        return new CheckEmailCodeViewModel_Factory(temporaryTokenStep, stringsManager, dispatchers, networkConnection, sendOrResendCodeUseCase, userUseCase, checkSentCodeUseCase, analyticsState, tokenRepository, profileRepository, configRepository, uiUtils, analyticsScenario, smsCodeRepository, checkSmsCodeNotAuthUseCase, phoneRepository, geoCountryByIdUseCase, screenFactory, getRemoteConfigUseCase, authRepository, checkCodeRestorePasswordUseCase, checkCodeUseCase, captchaRepository, restoreRepository, internetConnection, resourceManager);
    }

    /**
     * Builds a ViewModel from ready values without any provider, for a caller that already holds
     * all twenty-six. The handle goes first, unchanged.
     */
    public static CheckEmailCodeViewModel newCheckEmailCodeViewModel(SavedStateHandle savedStateHandle,
                                                              TemporaryTokenStep temporaryTokenStep,
                                                              StringsManager stringsManager,
                                                              CoroutineDispatchers dispatchers,
                                                              NetworkConnection networkConnection,
                                                              SendOrResendCodeUseCase sendOrResendCodeUseCase,
                                                              UserUseCase userUseCase,
                                                              CheckSentCodeUseCase checkSentCodeUseCase,
                                                              AnalyticsState analyticsState,
                                                              TokenRepository tokenRepository,
                                                              ProfileRepository profileRepository,
                                                              ConfigRepository configRepository, UiUtils uiUtils, AnalyticsScenario analyticsScenario, SmsCodeRepository smsCodeRepository, CheckSmsCodeNotAuthUseCase checkSmsCodeNotAuthUseCase, PhoneRepository phoneRepository, GetGeoCountryByIdUseCase geoCountryByIdUseCase, ScreenFactory screenFactory, RemoteConfigUseCase getRemoteConfigUseCase, AuthRepository authRepository, CheckCodeRestorePasswordUseCase checkCodeRestorePasswordUseCase, CheckCodeUseCase checkCodeUseCase, CaptchaRepository captchaRepository, RestoreRepository restoreRepository, InternetConnection internetConnection, ResourceManager resourceManager) {
        // Calls new on each invocation, so no ViewModel is cached or reused. The argument list
        // must line up with the ViewModel constructor's parameters, position for position.
        return new CheckEmailCodeViewModel(savedStateHandle, temporaryTokenStep, stringsManager, dispatchers, networkConnection, sendOrResendCodeUseCase, userUseCase, checkSentCodeUseCase, analyticsState, tokenRepository, profileRepository, configRepository, uiUtils, analyticsScenario, smsCodeRepository, checkSmsCodeNotAuthUseCase, phoneRepository, geoCountryByIdUseCase, screenFactory, getRemoteConfigUseCase, authRepository, checkCodeRestorePasswordUseCase, checkCodeUseCase, captchaRepository, restoreRepository, internetConnection, resourceManager);
    }
}
