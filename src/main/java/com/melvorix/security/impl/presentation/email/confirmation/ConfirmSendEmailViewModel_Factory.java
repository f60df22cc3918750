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
import org.melvorix.analytics.domain.scope.LeaderBoardPlayersState;

import sms.SmsRepository;

import network.NetworkConnection;

import org.melvorix.ui_common.utils.UiUtils;
import org.melvorix.ui_common.utils.internet.InternetConnection;

import config.ConfigRepository;

import session.SessionRepository;

/**
 * Builds ConfirmSendEmailViewModel from a SavedStateHandle plus 17 held dependencies. Field and
 * parameter names do not follow their types: resourceManager holds StringsManager and errorHandler
 * holds ResourceManager. Go by type and position when editing.
 */
public final class ConfirmSendEmailViewModel_Factory {
    public final Provider<StringsManager> resourceManager;

    /**
     * Holds EmailFlowParams, which becomes the ViewModel's third argument after savedStateHandle
     * and StringsManager.
     */
    public final Provider<EmailFlowParams> dispatchers;

    public final Provider<CoroutineDispatchers> appSettings;

    public final Provider<ConfigRepository> configRepository;

    public final Provider<NetworkConnection> networkConnection;

    /**
     * Holds LeaderBoardPlayersState; the name analyticsTracker says nothing about that type.
     */
    public final Provider<LeaderBoardPlayersState> analyticsTracker;

    public final Provider<SessionRepository> sessionRepository;

    public final Provider<UserInteractor> userInteractor;

    public final Provider<AnalyticsScope> analyticsScope;

    /**
     * Holds GeoIpInfoRepository, not a restore use case.
     */
    public final Provider<GeoIpInfoRepository> restoreUseCase;

    public final Provider<SmsRepository> smsRepository;

    public final Provider<SendOrResendCodeUseCase> sendOrResendCodeUseCase;

    public final Provider<UserUseCase> userUseCase;

    public final Provider<UiUtils> uiUtils;

    public final Provider<CheckCodeUseCase> checkCodeUseCase;

    public final Provider<InternetConnection> internetConnection;

    public final Provider<ResourceManager> errorHandler;

    /**
     * Each argument is stored as given, with no null check. A null argument only fails later, when
     * get() calls get() on it.
     */
    public ConfirmSendEmailViewModel_Factory(Provider<StringsManager> resourceManager,
                                      Provider<EmailFlowParams> dispatchers,
                                      Provider<CoroutineDispatchers> appSettings,
                                      Provider<ConfigRepository> configRepository,
                                      Provider<NetworkConnection> networkConnection,
                                      Provider<LeaderBoardPlayersState> analyticsTracker,
                                      Provider<SessionRepository> sessionRepository,
                                      Provider<UserInteractor> userInteractor,
                                      Provider<AnalyticsScope> analyticsScope,
                                      Provider<GeoIpInfoRepository> restoreUseCase,
                                      Provider<SmsRepository> smsRepository,
                                      Provider<SendOrResendCodeUseCase> sendOrResendCodeUseCase,
                                      Provider<UserUseCase> userUseCase,
                                      Provider<UiUtils> uiUtils, Provider<CheckCodeUseCase> checkCodeUseCase,
                                      Provider<InternetConnection> internetConnection,
                                      Provider<ResourceManager> errorHandler) {
        this.resourceManager = resourceManager;
        this.dispatchers = dispatchers;
        this.appSettings = appSettings;
        this.configRepository = configRepository;
        this.networkConnection = networkConnection;
        this.analyticsTracker = analyticsTracker;
        this.sessionRepository = sessionRepository;
        this.userInteractor = userInteractor;
        this.analyticsScope = analyticsScope;
        this.restoreUseCase = restoreUseCase;
        this.smsRepository = smsRepository;
        this.sendOrResendCodeUseCase = sendOrResendCodeUseCase;
        this.userUseCase = userUseCase;
        this.uiUtils = uiUtils;
        this.checkCodeUseCase = checkCodeUseCase;
        this.internetConnection = internetConnection;
        this.errorHandler = errorHandler;
    }

    // The saved state is passed in; every other dependency comes from its provider.
    public ConfirmSendEmailViewModel get(SavedStateHandle savedStateHandle) {
        // Calls get() on all 17 fields on every call and keeps nothing, so each call yields a new
        // ViewModel. The order here must match newConfirmSendEmailViewModel's parameters.
        return newConfirmSendEmailViewModel(savedStateHandle, resourceManager.get(), dispatchers.get(), appSettings.get(), configRepository.get(), networkConnection.get(), analyticsTracker.get(), sessionRepository.get(), userInteractor.get(), analyticsScope.get(), restoreUseCase.get(), smsRepository.get(), sendOrResendCodeUseCase.get(), userUseCase.get(), uiUtils.get(), checkCodeUseCase.get(), internetConnection.get(), errorHandler.get());
    }

    /**
     * Only forwards to the constructor, with the same 17 arguments in the same order.
     */
    public static ConfirmSendEmailViewModel_Factory create(Provider<StringsManager> resourceManager,
                                                    Provider<EmailFlowParams> dispatchers,
                                                    Provider<CoroutineDispatchers> appSettings,
                                                    Provider<ConfigRepository> configRepository,
                                                    Provider<NetworkConnection> networkConnection,
                                                    Provider<LeaderBoardPlayersState> analyticsTracker,
                                                    Provider<SessionRepository> sessionRepository,
                                                    Provider<UserInteractor> userInteractor,
                                                    Provider<AnalyticsScope> analyticsScope,
                                                    Provider<GeoIpInfoRepository> restoreUseCase,
                                                    Provider<SmsRepository> smsRepository,
                                                    Provider<SendOrResendCodeUseCase> sendOrResendCodeUseCase,
                                                    Provider<UserUseCase> userUseCase,
                                                    Provider<UiUtils> uiUtils,
                                                    Provider<CheckCodeUseCase> checkCodeUseCase,
                                                    Provider<InternetConnection> internetConnection,
                                                    Provider<ResourceManager> errorHandler) {
        return new ConfirmSendEmailViewModel_Factory(resourceManager, dispatchers, appSettings, configRepository, networkConnection, analyticsTracker, sessionRepository, userInteractor, analyticsScope, restoreUseCase, smsRepository, sendOrResendCodeUseCase, userUseCase, uiUtils, checkCodeUseCase, internetConnection, errorHandler);
    }

    /**
     * Builds the ViewModel from ready instances without touching any factory fields. The argument
     * order is savedStateHandle followed by the 17 dependencies as declared, 18 in total, and it
     * must match ConfirmSendEmailViewModel's constructor.
     */
    public static ConfirmSendEmailViewModel newConfirmSendEmailViewModel(SavedStateHandle savedStateHandle,
                                                                  StringsManager resourceManager,
                                                                  EmailFlowParams dispatchers,
                                                                  CoroutineDispatchers appSettings,
                                                                  ConfigRepository configRepository,
                                                                  NetworkConnection networkConnection,
                                                                  LeaderBoardPlayersState analyticsTracker,
                                                                  SessionRepository sessionRepository,
                                                                  UserInteractor userInteractor,
                                                                  AnalyticsScope analyticsScope,
                                                                  GeoIpInfoRepository restoreUseCase,
                                                                  SmsRepository smsRepository,
                                                                  SendOrResendCodeUseCase sendOrResendCodeUseCase,
                                                                  UserUseCase userUseCase, UiUtils uiUtils,
                                                                  CheckCodeUseCase checkCodeUseCase,
                                                                  InternetConnection internetConnection,
                                                                  ResourceManager errorHandler) {
        // All 17 dependency types differ from one another, so each value is placed by its type
        // rather than by its parameter name.
        return new ConfirmSendEmailViewModel(savedStateHandle, resourceManager, dispatchers, appSettings, configRepository, networkConnection, analyticsTracker, sessionRepository, userInteractor, analyticsScope, restoreUseCase, smsRepository, sendOrResendCodeUseCase, userUseCase, uiUtils, checkCodeUseCase, internetConnection, errorHandler);
    }
}
