/*
 * Creates ConfirmSendEmailViewModel instances, each from a SavedStateHandle given by the caller
 * and seventeen values drawn from stored providers. A factory is made with create or the
 * constructor and holds its providers for its whole life. get asks every provider for a value and
 * hands the results, after the handle, to newConfirmSendEmailViewModel, which calls the ViewModel
 * constructor. The constructor, create, get and newConfirmSendEmailViewModel all pass arguments by
 * position in one shared order. A new dependency therefore has to go in at the same place in each
 * of them and in the ViewModel constructor.
 */
package com.melvorix.security.impl.presentation.email.confirmation;

import priviria.EmailFlowParams;

import strings.StringsManager;

import javax.inject.Provider;

import coroutines.CoroutineDispatchers;

import androidx.lifecycle.SavedStateHandle;

import resources.ResourceManager;

import com.melvorix.onexuser.domain.user.UserInteractor;
import com.melvorix.onexuser.domain.repositories.GeoIpInfoRepository;
import com.melvorix.onexuser.domain.usecases.SendOrResendCodeUseCase;
import com.melvorix.onexuser.domain.usecases.UserUseCase;
import com.melvorix.security.impl.domain.usecases.CheckCodeUseCase;

import org.melvorix.analytics.domain.scope.AnalyticsScope;
import org.melvorix.analytics.domain.scope.AnalyticsState;

import sms.SmsRepository;

import network.NetworkConnection;

import org.melvorix.ui_common.utils.UiUtils;
import org.melvorix.ui_common.utils.internet.InternetConnection;

import config.ConfigRepository;

import session.SessionRepository;

/**
 * Builds ConfirmSendEmailViewModel from a SavedStateHandle plus 17 held dependencies.
 */
public final class ConfirmSendEmailViewModel_Factory {
    /**
     * Each provider below is asked once per get call, so the provider decides whether two
     * ViewModels share an instance, not this factory.
     */
    public final Provider<StringsManager> stringsManager;

    /**
     * Like the other fields it is public and final: it can be read from outside, but it cannot be
     * replaced after construction.
     */
    public final Provider<EmailFlowParams> emailFlowParams;

    /**
     * Supplies the coroutine dispatchers handed to the ViewModel, third after the handle.
     */
    public final Provider<CoroutineDispatchers> dispatchers;

    public final Provider<ConfigRepository> configRepository;

    public final Provider<NetworkConnection> networkConnection;

    public final Provider<AnalyticsState> analyticsState;

    public final Provider<SessionRepository> sessionRepository;

    public final Provider<UserInteractor> userInteractor;

    /**
     * analyticsScope and analyticsState are distinct providers. analyticsState goes sixth after
     * the handle and analyticsScope ninth.
     */
    public final Provider<AnalyticsScope> analyticsScope;

    public final Provider<GeoIpInfoRepository> geoIpInfoRepository;

    public final Provider<SmsRepository> smsRepository;

    public final Provider<SendOrResendCodeUseCase> sendOrResendCodeUseCase;

    public final Provider<UserUseCase> userUseCase;

    public final Provider<UiUtils> uiUtils;

    public final Provider<CheckCodeUseCase> checkCodeUseCase;

    /**
     * internetConnection and networkConnection are separate providers of different types, passed
     * sixteenth and fifth after the handle.
     */
    public final Provider<InternetConnection> internetConnection;

    public final Provider<ResourceManager> resourceManager;

    /**
     * Stores each provider unchanged with no null check, so a null provider only surfaces when get
     * calls it. The parameter order is the same as in create.
     */
    public ConfirmSendEmailViewModel_Factory(Provider<StringsManager> stringsManager,
                                      Provider<EmailFlowParams> emailFlowParams,
                                      Provider<CoroutineDispatchers> dispatchers,
                                      Provider<ConfigRepository> configRepository,
                                      Provider<NetworkConnection> networkConnection,
                                      Provider<AnalyticsState> analyticsState,
                                      Provider<SessionRepository> sessionRepository,
                                      Provider<UserInteractor> userInteractor,
                                      Provider<AnalyticsScope> analyticsScope,
                                      Provider<GeoIpInfoRepository> geoIpInfoRepository,
                                      Provider<SmsRepository> smsRepository,
                                      Provider<SendOrResendCodeUseCase> sendOrResendCodeUseCase,
                                      Provider<UserUseCase> userUseCase,
                                      Provider<UiUtils> uiUtils, Provider<CheckCodeUseCase> checkCodeUseCase,
                                      Provider<InternetConnection> internetConnection,
                                      Provider<ResourceManager> resourceManager) {
        // These are plain stores, and their order has no effect because nothing is read until get
        // runs.
        this.stringsManager = stringsManager;
        this.emailFlowParams = emailFlowParams;
        this.dispatchers = dispatchers;
        this.configRepository = configRepository;
        this.networkConnection = networkConnection;
        this.analyticsState = analyticsState;
        this.sessionRepository = sessionRepository;
        this.userInteractor = userInteractor;
        this.analyticsScope = analyticsScope;
        this.geoIpInfoRepository = geoIpInfoRepository;
        this.smsRepository = smsRepository;
        this.sendOrResendCodeUseCase = sendOrResendCodeUseCase;
        this.userUseCase = userUseCase;
        this.uiUtils = uiUtils;
        this.checkCodeUseCase = checkCodeUseCase;
        this.internetConnection = internetConnection;
        // After the last store the factory is complete. It holds no ViewModel and no
        // SavedStateHandle, only providers.
        this.resourceManager = resourceManager;
    }

    // The saved state is passed in; every other dependency comes from its provider.
    public ConfirmSendEmailViewModel get(SavedStateHandle savedStateHandle) {
        // Evaluates the seventeen provider calls left to right in field order before the ViewModel
        // is built, and a throwing provider ends the call with no ViewModel made. For example,
        // get(a) followed by get(b) gives two separate ViewModels holding handles a and b, at a
        // cost of 34 provider calls.
        return newConfirmSendEmailViewModel(savedStateHandle, stringsManager.get(), emailFlowParams.get(), dispatchers.get(), configRepository.get(), networkConnection.get(), analyticsState.get(), sessionRepository.get(), userInteractor.get(), analyticsScope.get(), geoIpInfoRepository.get(), smsRepository.get(), sendOrResendCodeUseCase.get(), userUseCase.get(), uiUtils.get(), checkCodeUseCase.get(), internetConnection.get(), resourceManager.get());
    }

    /**
     * Static entry point that only forwards to the constructor. Each call gives a new factory, and
     * the same providers can back several factories.
     */
    public static ConfirmSendEmailViewModel_Factory create(Provider<StringsManager> stringsManager,
                                                    Provider<EmailFlowParams> emailFlowParams,
                                                    Provider<CoroutineDispatchers> dispatchers,
                                                    Provider<ConfigRepository> configRepository,
                                                    Provider<NetworkConnection> networkConnection,
                                                    Provider<AnalyticsState> analyticsState,
                                                    Provider<SessionRepository> sessionRepository,
                                                    Provider<UserInteractor> userInteractor,
                                                    Provider<AnalyticsScope> analyticsScope,
                                                    Provider<GeoIpInfoRepository> geoIpInfoRepository,
                                                    Provider<SmsRepository> smsRepository,
                                                    Provider<SendOrResendCodeUseCase> sendOrResendCodeUseCase,
                                                    Provider<UserUseCase> userUseCase,
                                                    Provider<UiUtils> uiUtils,
                                                    Provider<CheckCodeUseCase> checkCodeUseCase,
                                                    Provider<InternetConnection> internetConnection,
                                                    Provider<ResourceManager> resourceManager) {
        // The argument order matches the constructor parameters one for one.
        return new ConfirmSendEmailViewModel_Factory(stringsManager, emailFlowParams, dispatchers, configRepository, networkConnection, analyticsState, sessionRepository, userInteractor, analyticsScope, geoIpInfoRepository, smsRepository, sendOrResendCodeUseCase, userUseCase, uiUtils, checkCodeUseCase, internetConnection, resourceManager);
    }

    /**
     * Builds a ViewModel from ready instances with no providers involved, for callers that already
     * hold the values. It calls new each time, so no instance is reused.
     */
    public static ConfirmSendEmailViewModel newConfirmSendEmailViewModel(SavedStateHandle savedStateHandle,
                                                                  StringsManager stringsManager,
                                                                  EmailFlowParams emailFlowParams,
                                                                  CoroutineDispatchers dispatchers,
                                                                  ConfigRepository configRepository,
                                                                  NetworkConnection networkConnection,
                                                                  AnalyticsState analyticsState,
                                                                  SessionRepository sessionRepository,
                                                                  UserInteractor userInteractor,
                                                                  AnalyticsScope analyticsScope,
                                                                  GeoIpInfoRepository geoIpInfoRepository,
                                                                  SmsRepository smsRepository,
                                                                  SendOrResendCodeUseCase sendOrResendCodeUseCase,
                                                                  UserUseCase userUseCase, UiUtils uiUtils,
                                                                  CheckCodeUseCase checkCodeUseCase,
                                                                  InternetConnection internetConnection,
                                                                  ResourceManager resourceManager) {
        // The handle comes first, then the seventeen values in parameter order, and the ViewModel
        // constructor must accept exactly this order.
        return new ConfirmSendEmailViewModel(savedStateHandle, stringsManager, emailFlowParams, dispatchers, configRepository, networkConnection, analyticsState, sessionRepository, userInteractor, analyticsScope, geoIpInfoRepository, smsRepository, sendOrResendCodeUseCase, userUseCase, uiUtils, checkCodeUseCase, internetConnection, resourceManager);
    }
}
