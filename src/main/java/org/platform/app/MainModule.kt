/*
 * Builds the main screen's dependencies from AppComponent: its preferences, the user and main
 * network APIs, the user session and profile objects, and a set of in-memory stores. Session-wide
 * objects are module properties, so every use case that mainViewModel builds over a store, prefs
 * or userInteractor shares that one instance. mainViewModel itself builds a new MainViewModel and
 * new use cases on every call. componentFactory fills the main fragment's fields and points its
 * view model factory back at mainViewModel. The lazy properties chain: reading pingExecutor, for
 * example, first builds mainApi, userApi, prefs and userInteractor.
 */
package org.platform.app

import aggregatortips.ClearAggregatorTipsCountSessionUseCase
import agreementdialog.UserAgreementDocumentsDialogProvider
import allowedsports.AllowedSportsStore
import allowedsports.DownloadAllowedSportIdsUseCase
import android.content.Context
import auth.AuthScreenFactory
import betsettings.BetSettingsInteractor
import broadcasting.BroadcastingServiceEvents
import broadcasting.GetBroadcastingServiceEventStreamUseCase
import calendarevent.CalendarEventFeature
import casino.CasinoFeature
import com.github.terrakok.cicerone.Screen
import com.melvorix.onexuser.data.user.ProfileInteractorImpl
import com.melvorix.onexuser.data.user.UserApi
import com.melvorix.onexuser.data.user.UserSession
import com.melvorix.onexuser.domain.balance.BalanceInteractor
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.onex.domain.info.sip.interactors.SipTimeInteractor
import config.CommonConfig
import config.ConfigInteractor
import coupon.CouponStore
import coupon.ObserveBetEventCountUseCase
import coupon.SetMaxCouponSizeUseCase
import coupon.UpdateCanStartCouponNotifyWorkerUseCase
import customerio.PlugCustomerIOUseCase
import domainchecker.DomainCheckerInteractor
import dravenor.ClearDraveNorFilterUseCase
import dravenor.DraveNorStore
import dravenor.GetEditCouponStreamUseCase
import dravenor.SetDraveNorBalanceIdUseCase
import dravenor.SetDraveNorTypeIdUseCase
import fatman.BottomNavigationFatmanLogger
import favoriteserrors.FavoritesErrorHandler
import featurescreens.FeatureScreenFragment
import finsecurity.CheckTimeLimitFinSecurityV2Scenario
import flavor.FlavorResourceProvider
import gamescreen.GameScreenGeneralFactory
import hiddenbetting.HiddenBettingUpdateScreenFactory
import logger.LogManager
import logging.LogCharlesDetectedUseCase
import logging.LogFiddlerDetectedUseCase
import logging.LogLoadingTimeUseCase
import logging.LogProxySettingsUseCase
import logging.LogTimeDiffUseCase
import notification.NotificationFeature
import alerts.pipe.di.AlertsPipeComponentFactory
import alerts.pipe.di.AlertsPipeFeatureComponentProvider
import alerts.pipe.di.UserAgreementAlertsComponentProvider
import org.melvorix.analytics.domain.scope.MenuAnalytics
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.client1.features.appactivity.IntentProvider
import org.melvorix.client1.features.main.ClearCachedBannersUseCase
import org.melvorix.client1.features.main.DeepLinkDelegate
import org.melvorix.client1.features.main.MainComponentFactory
import org.melvorix.client1.features.main.MainViewModel
import org.melvorix.client1.features.main.MainViewModelFactory
import org.melvorix.client1.features.main.data.MainServiceApi
import org.melvorix.client1.util.notification.FirstStartNotificationSender
import org.melvorix.consultantchat.domain.usecases.ResetConsultantChatCacheUseCase
import org.melvorix.favorites.impl.domain.scenarios.FavoritesStore
import org.melvorix.favorites.impl.domain.scenarios.SynchronizeFavoritesScenario
import org.melvorix.feed.subscriptions.domain.usecases.BetsSubscriptionsStore
import org.melvorix.feed.subscriptions.domain.usecases.UpdateBetsSubscriptionsIdsUseCase
import org.melvorix.ui_common.router.NavBarScreenTypes
import org.melvorix.ui_common.router.ScreensProvider
import ping.PingExecutor
import pushtoken.GetAvailableServiceUseCase
import pushtoken.GetSavedPushTokenUseCase
import pushtoken.GetValidPushTokenUseCase
import quickwidget.QuickAvailableWidgetFeature
import registrationtypes.GetRegistrationTypesUseCase
import responsiblegambling.GetRealityDelayScenario
import responsiblegambling.GetRealityLimitRestartTimerStreamUseCase
import responsiblegambling.IsRealityCheckCanceledUseCase
import responsiblegambling.LoadLockScreensDataScenario
import responsiblegambling.NeedDepositLockScreenUseCase
import responsiblegambling.NeedShowRealityLockScreenScenario
import responsiblegambling.ResponsibleGamblingStore
import responsiblegamblingscreens.ResponsibleGamblingScreenFactory
import rules.ClearRulesUseCase
import settings.AppSettings
import settings.SettingsPrefsRepository
import sip.GetSipIsCallingStreamUseCase
import statistic.DeleteStatisticDictionariesUseCase
import timediff.LocalTimeDiffUseCase
import unreadmessages.CheckForUnreadMessagesPeriodicallyUseCase
import useragreement.IsNeedAgreementUserAgreementStreamUseCase
import useragreement.UserAgreementFeature
import userinfo.SaveSomeInfoUseCase
import verification.VerificationStatusScreenFactory

/** The main screen's part of the DI root: the session objects it shares and the main view model's dependencies. */
class MainModule(private val app: AppComponent) {
    /**
     * A getter, so each use reads the application from AppComponent at that moment.
     */
    private val context: Context get() = app.application
    /**
     * This one private preferences file backs the session, settings, bet settings, saved info,
     * first-start notification and aggregator-tips use cases.
     */
    val prefs by lazy { context.getSharedPreferences("melvorix", Context.MODE_PRIVATE) }
    /**
     * Held once. Each mainViewModel call wraps it in a new ConfigInteractor, but every wrapper
     * shares this config.
     */
    val commonConfig = CommonConfig()
    /**
     * Both APIs are created once by the service generator, on first use.
     */
    val userApi by lazy { app.serviceGenerator.getService(UserApi::class) }
    val mainApi by lazy { app.serviceGenerator.getService(MainServiceApi::class) }
    /**
     * One user session for the whole app. PromoCasinoModule's favoritesRepository reads it through
     * app.main, so signing in here changes whose favourites are saved there.
     */
    val userInteractor by lazy { UserSession(prefs, userApi) }
    /**
     * Wraps the same session and API. GetProfileUseCase in mainViewModel is built over this
     * instance.
     */
    val profileInteractor by lazy { ProfileInteractorImpl(userInteractor, userApi) }
    /**
     * The stores are eager and exist once per module. Use cases built in separate mainViewModel
     * calls therefore read and write the same state: the coupon store backs three use cases and
     * the draveNor store backs four.
     */
    val couponStore = CouponStore()
    val draveNorStore = DraveNorStore()
    /**
     * Six responsible-gambling use cases in mainViewModel share this store.
     * LoadLockScreensDataScenario is one of them, alongside the lock-screen and reality-check
     * checks.
     */
    val responsibleGamblingStore = ResponsibleGamblingStore()
    /**
     * Shared by every stream use case built over it in mainViewModel.
     */
    val broadcastingServiceEvents = BroadcastingServiceEvents()
    /**
     * These are single instances, passed by reference into both mainViewModel and the fragment.
     */
    val intentProvider = IntentProvider()
    val deepLinkDelegate = DeepLinkDelegate()
    val userAgreementFeature = UserAgreementFeature()
    val menuAnalytics = MenuAnalytics()
    val appsFlyerLogger = AppsFlyerLogger()
    val bottomNavigationFatmanLogger = BottomNavigationFatmanLogger()
    /**
     * One receiver, shared by the user-agreement alerts provider and by every fragment that
     * componentFactory injects.
     */
    val alertsPipeReceiver by lazy {
        AlertsPipeComponentFactory.createAlertsPipeReceiver(UserAgreementDocumentsDialogProvider(), app.actionDialogManager, app.resourceManager)
    }
    val userAgreementAlertsComponentProvider by lazy {
        // Reading this first builds alertsPipeReceiver, if it does not exist yet.
        UserAgreementAlertsComponentProvider(userAgreementFeature, app.actionDialogManager, alertsPipeReceiver)
    }
    val alertsPipeFeatureComponentProvider by lazy {
        // createComponent runs once, at first access. The resulting component is kept for the
        // module's lifetime.
        AlertsPipeFeatureComponentProvider(userAgreementAlertsComponentProvider.createComponent())
    }
    /**
     * Builds mainApi and userInteractor on first use. A single executor is then passed to every
     * view model.
     */
    val pingExecutor by lazy { PingExecutor(mainApi, userInteractor) }

    /**
     * The lambda reads its module through deps.main, not through this module. Each fragment is
     * wired to whatever MainModule the dependencies carry.
     */
    val componentFactory = MainComponentFactory { deps ->
        val main = deps.main
        // Each injection assigns the fragment's fields directly. FlavorResourceProvider and
        // AppSettings are new per fragment, while the other fields are shared instances.
        org.melvorix.client1.features.main.MainComponent { fragment ->
            fragment.viewModelFactory = MainViewModelFactory(main::mainViewModel)
            fragment.flavorResourceProvider = FlavorResourceProvider(main.context)
            // The resource manager, dialog manager and snackbar manager come from deps, not from
            // main.
            fragment.resourceManager = deps.resourceManager
            fragment.userAgreementFeature = main.userAgreementFeature
            fragment.actionDialogManager = deps.actionDialogManager
            fragment.appSettings = AppSettings()
            fragment.snackbarManager = deps.snackbarManager
            // This is the same receiver that the alerts feature provider chain holds.
            fragment.alertsPipeReceiver = main.alertsPipeReceiver
        }
    }

    /** The first screen of each tab of the main tab bar. */
    fun tabRootScreen(screenType: NavBarScreenTypes): Screen =
        when (screenType) {
            is NavBarScreenTypes.Popular -> app.shell.popularScreenProvider.createScreen("")
            is NavBarScreenTypes.Menu -> org.melvorix.main_menu.impl.presentation.MainMenuFragment.screen()
            is NavBarScreenTypes.History -> org.melvorix.dravenor.sale.presentation.BetHistoryFragment.screen()
            else -> FeatureScreenFragment.screen(screenType.analyticsTag)
        }

    /**
     * Every call builds a new view model and new use cases. The session, preferences, APIs, stores
     * and AppComponent services are still shared. For example, two calls give two separate
     * ConfigInteractors over one commonConfig and two SetDraveNorBalanceIdUseCases over one
     * draveNorStore. The SavedStateHandle is passed straight through, so each view model keeps its
     * own saved state.
     */
    fun mainViewModel(savedStateHandle: androidx.lifecycle.SavedStateHandle) = MainViewModel(
        configInteractor = ConfigInteractor(commonConfig),
        getRemoteConfigUseCase = app.getRemoteConfigUseCase,
        connectionObserver = app.connectionObserver,
        userInteractor = userInteractor,
        profileInteractor = profileInteractor,
        getProfileUseCase = GetProfileUseCase(profileInteractor),
        logManager = LogManager(),
        saveSomeInfoUseCase = SaveSomeInfoUseCase(prefs),
        updateBetsSubscriptionsIdsUseCase = UpdateBetsSubscriptionsIdsUseCase(mainApi, userInteractor, BetsSubscriptionsStore()),
        settingsPrefsRepository = SettingsPrefsRepository(prefs),
        localTimeDiffUseCase = LocalTimeDiffUseCase(mainApi, app.shell.timeDiffStore),
        balanceInteractor = BalanceInteractor(app.serviceGenerator, app.tokenRefresher),
        domainCheckerInteractor = DomainCheckerInteractor(mainApi),
        plugCustomerIOUseCase = PlugCustomerIOUseCase(),
        analyticsTracker = app.analyticsTracker,
        menuAnalytics = menuAnalytics,
        appsFlyerLogger = appsFlyerLogger,
        navBarRouter = app.navBarRouter,
        sipTimeInteractor = SipTimeInteractor(),
        getSipIsCallingStreamUseCase = GetSipIsCallingStreamUseCase(),
        setDraveNorBalanceIdUseCase = SetDraveNorBalanceIdUseCase(draveNorStore),
        setDraveNorTypeIdUseCase = SetDraveNorTypeIdUseCase(draveNorStore),
        clearDraveNorFilterUseCase = ClearDraveNorFilterUseCase(draveNorStore),
        screensProvider = ScreensProvider(),
        isBettingDisabledUseCase = app.isBettingDisabledUseCase,
        checkForUnreadMessagesPeriodicallyUseCase = CheckForUnreadMessagesPeriodicallyUseCase(mainApi, userInteractor),
        downloadAllowedSportIdsUseCase = DownloadAllowedSportIdsUseCase(mainApi, AllowedSportsStore()),
        gameScreenGeneralFactory = GameScreenGeneralFactory(),
        getBroadcastingServiceEventStreamUseCase = GetBroadcastingServiceEventStreamUseCase(broadcastingServiceEvents),
        coroutineDispatchers = app.coroutineDispatchers,
        deleteStatisticDictionariesUseCase = DeleteStatisticDictionariesUseCase(context),
        logTimeDiffUseCase = LogTimeDiffUseCase(),
        logLoadingTimeUseCase = LogLoadingTimeUseCase(app.startTimeMillis),
        logCharlesDetectedUseCase = LogCharlesDetectedUseCase(),
        logFiddlerDetectedUseCase = LogFiddlerDetectedUseCase(),
        logProxySettingsUseCase = LogProxySettingsUseCase(),
        synchronizeFavoritesScenario = SynchronizeFavoritesScenario(mainApi, userInteractor, FavoritesStore()),
        hiddenBettingUpdateScreenFactory = HiddenBettingUpdateScreenFactory(),
        notificationFeature = NotificationFeature(context),
        checkTimeLimitFinSecurityV2Scenario = CheckTimeLimitFinSecurityV2Scenario(mainApi, userInteractor),
        needDepositLockScreenUseCase = NeedDepositLockScreenUseCase(responsibleGamblingStore),
        loadLockScreensDataScenario = LoadLockScreensDataScenario(mainApi, userInteractor, responsibleGamblingStore),
        getRealityDelayScenario = GetRealityDelayScenario(responsibleGamblingStore),
        needShowRealityLockScreenScenario = NeedShowRealityLockScreenScenario(responsibleGamblingStore),
        isRealityCheckCanceledUseCase = IsRealityCheckCanceledUseCase(responsibleGamblingStore),
        getRealityLimitRestartTimerStreamUseCase = GetRealityLimitRestartTimerStreamUseCase(responsibleGamblingStore),
        responsibleGamblingScreenFactory = ResponsibleGamblingScreenFactory(),
        defaultErrorHandler = app.errorHandler,
        favoritesErrorHandler = FavoritesErrorHandler(),
        getEditCouponStreamUseCase = GetEditCouponStreamUseCase(draveNorStore),
        firstStartNotificationSender = FirstStartNotificationSender(context, prefs),
        intentProvider = intentProvider,
        betSettingsInteractor = BetSettingsInteractor(prefs),
        bottomNavigationFatmanLogger = bottomNavigationFatmanLogger,
        deepLinkDelegate = deepLinkDelegate,
        quickAvailableWidgetFeature = QuickAvailableWidgetFeature(context),
        clearCachedBannersUseCase = ClearCachedBannersUseCase(context),
        clearRulesUseCase = ClearRulesUseCase(context),
        resetConsultantChatCacheUseCase = ResetConsultantChatCacheUseCase(context),
        casinoFeature = CasinoFeature(context),
        calendarEventFeature = CalendarEventFeature(),
        savedStateHandle = savedStateHandle,
        authScreenFactory = AuthScreenFactory(app.registrationSecurity.authScreenFactory),
        isNeedAgreementUserAgreementStreamUseCase = IsNeedAgreementUserAgreementStreamUseCase(mainApi, userInteractor),
        getSavedPushTokenUseCase = GetSavedPushTokenUseCase(),
        getValidPushTokenUseCase = GetValidPushTokenUseCase(),
        getAvailableServiceUseCase = GetAvailableServiceUseCase(),
        getRegistrationTypesUseCase = GetRegistrationTypesUseCase(),
        observeBetEventCountUseCase = ObserveBetEventCountUseCase(couponStore),
        setMaxCouponSizeUseCase = SetMaxCouponSizeUseCase(couponStore),
        updateCanStartCouponNotifyWorkerUseCase = UpdateCanStartCouponNotifyWorkerUseCase(couponStore),
        verificationStatusScreenFactory = VerificationStatusScreenFactory(),
        pingExecutor = pingExecutor,
        clearAggregatorTipsCountSessionUseCase = ClearAggregatorTipsCountSessionUseCase(prefs),
    )
}
