/*
 * MainViewModel runs the app's main tabbed screen. On creation it restores the saved tab, logs
 * startup, applies default bet settings and starts long-lived collectors for connectivity, the
 * coupon counter, game-return events and, for a guest, registration and login events.
 * onFirstViewAttach runs the sign-in and user-loading sequence, and onResume starts the signed-in
 * tasks and intent handling: favorites sync, time limits or ping, support badge, user agreement
 * and limit locks. Results reach the view through state flows and MainEvent streams, and
 * navigation goes through navBarRouter. Each repeatable task is kept in a Job field that its
 * starter checks first, so repeated resumes and login emissions do not start duplicates.
 */
package org.melvorix.client1.features.main

import aggregatortips.ClearAggregatorTipsCountSessionUseCase
import allowedsports.DownloadAllowedSportIdsUseCase
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthScreenFactory
import authparams.RegistrationScreenParamsMapper
import betsettings.BetSettingsInteractor
import dravenor.ClearDraveNorFilterUseCase
import dravenor.GetEditCouponStreamUseCase
import dravenor.SetDraveNorBalanceIdUseCase
import dravenor.SetDraveNorTypeIdUseCase
import broadcasting.GetBroadcastingServiceEventStreamUseCase
import broadcastingevents.BroadcastingServiceEvent
import calendarevent.CalendarEventFeature
import casino.CasinoFeature
import com.onex.domain.info.sip.interactors.SipTimeInteractor
import com.melvorix.domain.resolver.api.domain.model.exceptions.DefaultDomainException
import com.melvorix.onexcore.domain.models.MobileServices
import com.melvorix.onexcore.utils.ext.cancelJob
import com.melvorix.onexuser.domain.balance.BalanceInteractor
import com.melvorix.onexuser.domain.balance.model.RefreshType
import com.melvorix.onexuser.domain.exceptions.NotAllowedLocationException
import com.melvorix.onexuser.domain.exceptions.NotValidRefreshTokenException
import com.melvorix.onexuser.domain.exceptions.UnauthorizedException
import com.melvorix.onexuser.domain.models.VerificationStatusEnum
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import config.ConfigInteractor
import countryblocking.CountryBlockingState
import coupon.ObserveBetEventCountUseCase
import coupon.SetMaxCouponSizeUseCase
import coupon.UpdateCanStartCouponNotifyWorkerUseCase
import customerio.PlugCustomerIOUseCase
import customeriomodel.CustomerIOUserData
import deeplinkmodel.DeepLinkCommand
import coroutines.CoroutineDispatchers
import domainchecker.DomainCheckerInteractor
import favoriteserrors.FavoritesErrorHandler
import fatman.BottomNavigationFatmanLogger
import finsecurity.CheckTimeLimitFinSecurityV2Scenario
import gamescreen.GameScreenGeneralFactory
import gamescreenparams.GameScreenGeneralParams
import hiddenbetting.HiddenBettingUpdateScreenFactory
import io.reactivex.Completable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.plus
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import logger.LogManager
import logging.LogCharlesDetectedUseCase
import logging.LogFiddlerDetectedUseCase
import logging.LogLoadingTimeUseCase
import logging.LogProxySettingsUseCase
import logging.LogTimeDiffUseCase
import navbar.MessageRouter
import navbar.NavBarRouter
import notification.NotificationFeature
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.analytics.domain.scope.MenuAnalytics
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger
import org.melvorix.client1.features.appactivity.IntentProvider
import org.melvorix.client1.util.notification.FirstStartNotificationSender
import org.melvorix.consultantchat.domain.usecases.ResetConsultantChatCacheUseCase
import org.melvorix.favorites.impl.domain.scenarios.SynchronizeFavoritesScenario
import org.melvorix.feed.subscriptions.domain.usecases.UpdateBetsSubscriptionsIdsUseCase
import org.melvorix.remoteconfig.domain.models.TabBarConfigType
import org.melvorix.remoteconfig.domain.models.UpdateState
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.ui_common.router.NavBarCommandState
import org.melvorix.ui_common.router.NavBarScreenTypes
import org.melvorix.ui_common.router.ScreensProvider
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.ui_common.utils.launchCollecting
import org.melvorix.ui_common.utils.launchSafe
import org.melvorix.ui_common.utils.launchTimed
import org.melvorix.ui_common.viewmodel.core.BaseViewModel
import org.melvorix.uikit.components.tabbar.TabBarType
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
import responsiblegamblingscreens.ResponsibleGamblingScreenFactory
import rules.ClearRulesUseCase
import rxutils.applySchedulers
import rxutils.retryWithDelay
import settings.SettingsPrefsRepository
import sip.GetSipIsCallingStreamUseCase
import statistic.DeleteStatisticDictionariesUseCase
import timediff.LocalTimeDiffUseCase
import unreadmessages.CheckForUnreadMessagesPeriodicallyUseCase
import useragreement.IsNeedAgreementUserAgreementStreamUseCase
import userinfo.SaveSomeInfoUseCase
import verification.VerificationStatusScreenFactory

/**
 * configInteractor and getRemoteConfigUseCase are not stored. Each is called once during
 * construction, and the results are kept in commonConfig and appSettings for the life of this view
 * model.
 */
class MainViewModel(
    configInteractor: ConfigInteractor,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val connectionObserver: ConnectionObserver,
    private val userInteractor: UserInteractor,
    private val profileInteractor: ProfileInteractor,
    private val getProfileUseCase: GetProfileUseCase,
    private val logManager: LogManager,
    private val saveSomeInfoUseCase: SaveSomeInfoUseCase,
    private val updateBetsSubscriptionsIdsUseCase: UpdateBetsSubscriptionsIdsUseCase,
    private val settingsPrefsRepository: SettingsPrefsRepository,
    private val localTimeDiffUseCase: LocalTimeDiffUseCase,
    private val balanceInteractor: BalanceInteractor,
    private val domainCheckerInteractor: DomainCheckerInteractor,
    private val plugCustomerIOUseCase: PlugCustomerIOUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val menuAnalytics: MenuAnalytics,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val navBarRouter: NavBarRouter,
    private val sipTimeInteractor: SipTimeInteractor,
    private val getSipIsCallingStreamUseCase: GetSipIsCallingStreamUseCase,
    private val setDraveNorBalanceIdUseCase: SetDraveNorBalanceIdUseCase,
    private val setDraveNorTypeIdUseCase: SetDraveNorTypeIdUseCase,
    private val clearDraveNorFilterUseCase: ClearDraveNorFilterUseCase,
    private val screensProvider: ScreensProvider,
    private val isBettingDisabledUseCase: IsBettingDisabledUseCase,
    private val checkForUnreadMessagesPeriodicallyUseCase: CheckForUnreadMessagesPeriodicallyUseCase,
    private val downloadAllowedSportIdsUseCase: DownloadAllowedSportIdsUseCase,
    private val gameScreenGeneralFactory: GameScreenGeneralFactory,
    private val getBroadcastingServiceEventStreamUseCase: GetBroadcastingServiceEventStreamUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val deleteStatisticDictionariesUseCase: DeleteStatisticDictionariesUseCase,
    private val logTimeDiffUseCase: LogTimeDiffUseCase,
    private val logLoadingTimeUseCase: LogLoadingTimeUseCase,
    private val logCharlesDetectedUseCase: LogCharlesDetectedUseCase,
    private val logFiddlerDetectedUseCase: LogFiddlerDetectedUseCase,
    private val logProxySettingsUseCase: LogProxySettingsUseCase,
    private val synchronizeFavoritesScenario: SynchronizeFavoritesScenario,
    private val hiddenBettingUpdateScreenFactory: HiddenBettingUpdateScreenFactory,
    private val notificationFeature: NotificationFeature,
    private val checkTimeLimitFinSecurityV2Scenario: CheckTimeLimitFinSecurityV2Scenario,
    private val needDepositLockScreenUseCase: NeedDepositLockScreenUseCase,
    private val loadLockScreensDataScenario: LoadLockScreensDataScenario,
    private val getRealityDelayScenario: GetRealityDelayScenario,
    private val needShowRealityLockScreenScenario: NeedShowRealityLockScreenScenario,
    private val isRealityCheckCanceledUseCase: IsRealityCheckCanceledUseCase,
    private val getRealityLimitRestartTimerStreamUseCase: GetRealityLimitRestartTimerStreamUseCase,
    private val responsibleGamblingScreenFactory: ResponsibleGamblingScreenFactory,
    private val defaultErrorHandler: ErrorHandler,
    private val favoritesErrorHandler: FavoritesErrorHandler,
    private val getEditCouponStreamUseCase: GetEditCouponStreamUseCase,
    private val firstStartNotificationSender: FirstStartNotificationSender,
    private val intentProvider: IntentProvider,
    private val betSettingsInteractor: BetSettingsInteractor,
    private val bottomNavigationFatmanLogger: BottomNavigationFatmanLogger,
    private val deepLinkDelegate: DeepLinkDelegate,
    private val quickAvailableWidgetFeature: QuickAvailableWidgetFeature,
    private val clearCachedBannersUseCase: ClearCachedBannersUseCase,
    private val clearRulesUseCase: ClearRulesUseCase,
    private val resetConsultantChatCacheUseCase: ResetConsultantChatCacheUseCase,
    private val casinoFeature: CasinoFeature,
    private val calendarEventFeature: CalendarEventFeature,
    private val savedStateHandle: SavedStateHandle,
    private val authScreenFactory: AuthScreenFactory,
    private val isNeedAgreementUserAgreementStreamUseCase: IsNeedAgreementUserAgreementStreamUseCase,
    private val getSavedPushTokenUseCase: GetSavedPushTokenUseCase,
    private val getValidPushTokenUseCase: GetValidPushTokenUseCase,
    private val getAvailableServiceUseCase: GetAvailableServiceUseCase,
    private val getRegistrationTypesUseCase: GetRegistrationTypesUseCase,
    private val observeBetEventCountUseCase: ObserveBetEventCountUseCase,
    private val setMaxCouponSizeUseCase: SetMaxCouponSizeUseCase,
    private val updateCanStartCouponNotifyWorkerUseCase: UpdateCanStartCouponNotifyWorkerUseCase,
    private val verificationStatusScreenFactory: VerificationStatusScreenFactory,
    private val pingExecutor: PingExecutor,
    private val clearAggregatorTipsCountSessionUseCase: ClearAggregatorTipsCountSessionUseCase
) : BaseViewModel() {

    // Handles of repeatable background tasks. Most starters return early while their job is
    // active, so a null, finished or cancelled job lets the task start again. checkRealityLimit
    // instead cancels and replaces realityLimitJob.
    private var remoteFavoritesJob: Job? = null
    private var connectionJob: Job? = null
    private var allowedSportsJob: Job? = null
    private var messagesUpdateJob: Job? = null
    private var timeLimitsJob: Job? = null
    private var pingJob: Job? = null
    private var intentJob: Job? = null
    private var realityLimitJob: Job? = null
    private var realityLimitActionJob: Job? = null
    private var limitsJob: Job? = null
    private var userAgreementJob: Job? = null

    // Separate scope on the io dispatcher, used only by checkTimeLimits and startPingForKz. It is
    // not viewModelScope, so cancelling viewModelScope does not stop those two jobs; cancelAllJobs
    // cancels them explicitly. SupervisorJob keeps one failing child from cancelling the other.
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + coroutineDispatchers.io)

    // Remote config snapshot read once. It decides the tab bar style, verification, reality
    // checks, deposit limits, fin-security mode, customer IO, unread-message polling and update
    // prompts throughout this class.
    private val appSettings = getRemoteConfigUseCase()
    private val commonConfig = configInteractor.getCommonConfig()

    // actionFlow carries MainEvent commands to the view. deepLinkActionFlow only signals that an
    // intent was just handed to deepLinkDelegate, and the link itself stays in the delegate.
    private val actionFlow = OneExecuteActionFlow<MainEvent>()
    private val deepLinkActionFlow = OneExecuteActionFlow<Unit>()
    // Starts at zero events. observeCouponCounter replaces it with each count from
    // observeBetEventCountUseCase.
    private val couponCounterFlow = MutableStateFlow(CouponCounter(0L))

    // Blocked once the server refuses the user's location, until the dialog about it is shown.
    private val countryBlockingFlow = MutableStateFlow<CountryBlockingState>(CountryBlockingState.Allowed)

    // true while the lock screens data is being loaded
    private val loadLockScreensDataScenarioFlag = MutableStateFlow(false)
    // Builds the initial screen state from the config's tab bar type, the betting flag, the
    // calendar event type and the saved visibility. The betting flag and the calendar type are
    // read once here, and only visibility is updated later, by setTabBarVisible.
    private val screenStateFlow = MutableStateFlow(
        MainScreenState(
            tabBarType = when (appSettings.tabBarConfigType) {
                TabBarConfigType.MAIN_BUTTON_ACCENT -> TabBarType.MainButtonAccentIcons
                TabBarConfigType.MAIN_BUTTON_LOGO -> TabBarType.MainButtonLogoIcons
                TabBarConfigType.BUBBLE_SELECTION -> TabBarType.BubbleSelectionIcons
                TabBarConfigType.COLOR_SELECTION -> TabBarType.ColorSelectionIcons
                TabBarConfigType.BACKGROUND_SELECTION -> TabBarType.BackgroundSelectionIcons
            },
            isBettingDisabled = isBettingDisabledUseCase(),
            visible = savedStateHandle.isTabBarVisible,
            calendarEventType = calendarEventFeature.getCalendarEventTypeUseCase().invoke(),
        )
    )

    // The connection observer is started synchronously. Everything else runs inside
    // launchCoroutine on io, so a failure in one step sends the error to defaultErrorHandler and
    // skips the steps after it in this block.
    init {
        clearAggregatorTipsCountSessionUseCase()
        observeConnection()
        launchCoroutine {
            // Reads back the tab type that getScreenTabState saved before recreation, so the
            // router resumes on the same tab. On a fresh start the key is absent and the router
            // keeps its default.
            savedStateHandle.get<NavBarScreenTypes>(NAV_BAR_SCREEN_TYPES_KEY)?.let { screenType ->
                navBarRouter.setCurrentScreenType(screenType)
            }
            appsFlyerLogger.logAppStart()
            logLoadingTimeUseCase()
            observeGameBackAction()
            saveAppStartTime()
            // A support call already in progress at startup shows the badge at once. Later badge
            // changes come from subscribeToMessagesUpdate once the user is signed in.
            if (sipTimeInteractor.isCallActive()) {
                actionFlow.send(MainEvent.ShowSupportBadge(true))
            }
            // Registration and login streams are watched only when the app starts without a
            // signed-in user. A session that exists at startup is handled by checkNewAuthorization
            // and onUserLoggedIn.
            if (!userInteractor.isAuthorized()) {
                observeRegistrationEvent()
                observeUserLogin()
            }
            observeCouponCounter()
            // Defaults are written only while the bet settings are uninitialized, so values
            // already stored are not overwritten on later starts.
            ensureBetSettings()
            quickAvailableWidgetFeature.updateWidgetsUseCase().invoke()
        }
    }

    // Tab bar visibility kept in the saved state handle. A missing value reads as true, so a fresh
    // start shows the tab bar, and a hidden bar stays hidden after process recreation.
    var SavedStateHandle.isTabBarVisible: Boolean
        get() = get<Boolean>(IS_TAB_BAR_VISIBLE_KEY) ?: true
        set(value) {
            set(IS_TAB_BAR_VISIBLE_KEY, value)
        }

    private fun observeConnection() {
        // The guard keeps a single collector. Each true emission, meaning connected, requests
        // allowed sports again, and downloadAllowedSports skips the request while a download is
        // still running.
        if (connectionJob?.isActive == true) return
        connectionJob = connectionObserver.observeConnectionState()
            .onEach { connected ->
                if (connected) downloadAllowedSports()
            }
            .launchCollecting(viewModelScope + coroutineDispatchers.main, Throwable::printStackTrace)
    }

    // Read-only views of the internal flows. Only this class sends events or changes these states.
    fun getActionFlow(): Flow<MainEvent> = actionFlow
    fun getCouponCounterFlow(): Flow<CouponCounter> = couponCounterFlow
    fun getDeepLinkEvents(): Flow<DeepLinkCommand> = deepLinkDelegate.observeDeepLinks()
    fun getEditCouponFlow(): Flow<Boolean> = getEditCouponStreamUseCase()
    fun getUnitActionFlow(): Flow<Unit> = deepLinkActionFlow
    fun getLimitsLoadingFlow(): StateFlow<Boolean> = loadLockScreensDataScenarioFlag
    fun getScreenState(): StateFlow<MainScreenState> = screenStateFlow
    fun getCountryBlockingState(): StateFlow<CountryBlockingState> = countryBlockingFlow

    // Returns the state to Allowed once the view has shown the dialog, so one blocking error from
    // initUser produces one dialog.
    fun onCountryBlockedDialogShown() {
        countryBlockingFlow.value = CountryBlockingState.Allowed
    }

    // Each command's screen type is saved as it passes, which init reads back after recreation.
    // The saving happens only while a caller collects this flow.
    fun getScreenTabState(): Flow<NavBarCommandState> =
        navBarRouter.observeCommands().onEach { state ->
            savedStateHandle[NAV_BAR_SCREEN_TYPES_KEY] = state.screenType
        }

    fun getRouter(): MessageRouter = navBarRouter.getRouter()

    // Both calls are guarded, so repeated resumes restart only tasks that have finished or were
    // cancelled, for example after cancelAllJobs.
    fun onResume() {
        onUserLoggedIn()
        observeIntent()
    }

    fun onFirstViewAttach() {
        // Runs the sign-in and user-loading sequence in launchCoroutine on io, with failures going
        // to defaultErrorHandler.
        launchCoroutine {
            checkNewAuthorization()
        }
    }

    // A different tab is logged and switched to. Tapping the current tab with a back stack pops it
    // to root. Tapping it with an empty back stack calls navigateTo on it again.
    fun tabSelected(screenName: String, navBarScreenType: NavBarScreenTypes, backStackEntryCount: Int) {
        launchCoroutine {
            val currentScreenType = navBarRouter.getCurrentScreenType()
            if (navBarScreenType.tag != currentScreenType.tag) {
                menuAnalytics.logTabClick(navBarScreenType.analyticsTag)
                bottomNavigationFatmanLogger.logTabSelected(screenName, navBarScreenType.analyticsTag)
                navBarRouter.setCurrentScreenType(navBarScreenType)
            } else if (backStackEntryCount > 0) {
                // The current type is read again here. Nothing changes it in between, so this is
                // the same tab that was tapped.
                val currentNavBarScreenType = navBarRouter.getCurrentScreenType()
                navBarRouter.popToRoot(currentNavBarScreenType)
            } else {
                navBarRouter.navigateTo(currentScreenType, false)
            }
        }
    }

    // Only balanceId and draveNorTypeId are taken from draveNorParameters. They and a cleared
    // filter are stored before navigating, and fresh History instances select the tab. After
    // navigation, UPDATE_HISTORY_TYPE_KEY with HISTORY_KEY is sent as a result through that tab's
    // router.
    fun openDraveNor(draveNorParameters: NavBarScreenTypes.History) {
        setDraveNorBalanceIdUseCase(draveNorParameters.balanceId)
        setDraveNorTypeIdUseCase(draveNorParameters.draveNorTypeId)
        clearDraveNorFilterUseCase()
        navBarRouter.navigateTo(NavBarScreenTypes.History(), false)
        navBarRouter.runCommand(NavBarScreenTypes.History()) { router ->
            router.sendResult(UPDATE_HISTORY_TYPE_KEY, HISTORY_KEY)
        }
    }

    fun openGameScreen(gameScreenGeneralParams: GameScreenGeneralParams) {
        getRouter().navigateTo(gameScreenGeneralFactory.createScreen(gameScreenGeneralParams))
    }

    // Matching is exact and case-sensitive. "TOTO", "AUTO" and "JACKPOT" each pick their own
    // history screen, and any other string, such as "toto", falls back to draveNorScreen. Every
    // branch goes through openDraveNor with the chosen screen's ids.
    fun openBetMode(betMode: String, balanceId: Long) {
        when (betMode) {
            "TOTO" -> {
                openDraveNor(screensProvider.totoHistoryScreen(balanceId))
            }
            "AUTO" -> {
                openDraveNor(screensProvider.zalnoTixHistoryScreen(balanceId))
            }
            "JACKPOT" -> {
                openDraveNor(screensProvider.jackpotHistoryScreen(balanceId))
            }
            else -> {
                openDraveNor(screensProvider.draveNorScreen(balanceId))
            }
        }
    }

    // Passes the id to analyticsTracker and appsFlyerLogger and refreshes bet subscriptions. It is
    // called from successLogin and from initUser, so one fresh sign-in runs it twice.
    fun setUserId(userId: Long) {
        analyticsTracker.setUserId(userId)
        appsFlyerLogger.setUserId(userId)
        loadGamesSubscriptions()
    }

    // Writes to savedStateHandle as well as the state flow, so the choice survives process
    // recreation while the view sees it at once.
    fun setTabBarVisible(tabBarVisible: Boolean) {
        savedStateHandle.isTabBarVisible = tabBarVisible
        screenStateFlow.update {
            it.copy(visible = tabBarVisible)
        }
    }

    fun navigateBack() {
        navBarRouter.back()
    }

    // Stops favorites sync, time limits, ping (both the executor and its job), the support badge
    // and the agreement check. Connection, intent, limits, reality-limit and sports jobs are left
    // untouched. onUserLoggedIn can restart the stopped tasks, because their guards then see
    // inactive jobs.
    fun cancelAllJobs() {
        remoteFavoritesJob?.takeIf { it.isActive }?.cancel()
        timeLimitsJob?.takeIf { it.isActive }?.cancel()
        pingExecutor.stop()
        pingJob.cancelJob()
        messagesUpdateJob?.takeIf { it.isActive }?.cancel()
        userAgreementJob?.takeIf { it.isActive }?.cancel()
    }

    fun clearDeepLink() {
        deepLinkDelegate.clear()
    }

    // Runs only for a signed-in user. Each step is guarded by its job or limited by config, so
    // calling this on every resume and every login emission does not duplicate work.
    // checkDepositLock(false) passes false as the caller's permission to show the deposit lock
    // screen.
    fun onUserLoggedIn() {
        if (userInteractor.isAuthorized()) {
            synchronizeFavorites()
            checkTimeLimits()
            subscribeToMessagesUpdate()
            checkUserAgreement(false)
            checkDepositLock(false)
            startPingForKz()
        }
    }

    fun plugCustomerIO(newUser: Boolean) {
        // Runs on io through launchSafe under the tag "MainViewModel.plugCustomerIO". Errors go to
        // defaultErrorHandler, with a printed stack trace as its fallback.
        viewModelScope.launchSafe(
            MainViewModel::class.java.simpleName + ".plugCustomerIO",
            3,
            3L,
            {
                // Stops for a guest or when the common config has customer IO off.
                if (!userInteractor.isAuthorized() || !commonConfig.hasCustomerIo) return@launchSafe

                val notificationsEnabled = notificationFeature.getNotificationSettings().isEnabled()
                // needInitialize is false only when the config requires notifications and they are
                // off. For example, customerIoOnlyWithNotifications true with notifications
                // disabled gives false, and every other combination gives true.
                val needInitialize = !(appSettings.customerIoOnlyWithNotifications && !notificationsEnabled)
                val pushToken = getValidPushTokenUseCase(getSavedPushTokenUseCase())
                // Only devices reporting GMS continue. Any other mobile service returns before the
                // profile is loaded.
                val isGms = getAvailableServiceUseCase() == MobileServices.GMS
                if (!needInitialize || !isGms) return@launchSafe

                val userId = userInteractor.getUserId()
                val profile = getProfileUseCase(false)
                val userData = CustomerIOUserData(
                    userId,
                    profile.countryCode,
                    notificationsEnabled,
                    appSettings.customerIoInAppEnabled,
                )
                plugCustomerIOUseCase(userData, newUser, pushToken)
            },
            context = coroutineDispatchers.io,
            onError = { throwable ->
                defaultErrorHandler.handleError(throwable) { _, _ -> throwable.printStackTrace() }
            },
        )
    }

    // Runs on io. The current screen is replaced by the verification status screen only when
    // config requires verification and the profile's status is anything other than
    // VERIFICATION_SUCCESSFUL.
    private fun checkVerification() {
        viewModelScope.launchCatching(
            onError = { throwable ->
                defaultErrorHandler.handleError(throwable) { _, _ -> throwable.printStackTrace() }
            },
            context = coroutineDispatchers.io,
        ) {
            val profile = profileInteractor.getProfile(false)

            if (profile.verificationStatus != VerificationStatusEnum.VERIFICATION_SUCCESSFUL &&
                appSettings.isVerificationRequired
            ) {
                getRouter().replaceScreen(verificationStatusScreenFactory.createScreen())
            }
        }
    }

    // Does nothing when balance refresh is off in config. Otherwise it waits 500 ms and then asks
    // for an immediate refresh. There is no job guard, so each call schedules its own refresh.
    fun updateBalance() {
        if (appSettings.balanceSettings.refreshEnabled) {
            viewModelScope.launchCatching(onError = Throwable::printStackTrace) {
                delay(500L)
                balanceInteractor.updateBalance(RefreshType.NOW)
            }
        }
    }

    // Shares limitsJob with loadLimitsBlock, so only one of the two runs at a time. It does not
    // touch the loading flag. The deposit lock check sits in onCompletion and does not test
    // hasDepositLimits, which checkDepositLock has already required before calling this.
    fun loadLimits() {
        if (limitsJob?.isActive == true) return
        limitsJob = viewModelScope.launchCatching(
            onError = { throwable ->
                defaultErrorHandler.handleError(throwable) { _, _ -> }
            },
            onCompletion = {
                if (needDepositLockScreenUseCase()) {
                    getRouter().navigateTo(responsibleGamblingScreenFactory.depositLimitScreen())
                }
            },
        ) {
            loadLockScreensDataScenario(false)
        }
    }

    // Returns while another limits load is running. A failed load is handled and then opens the
    // limits lock screen, and onCompletion always clears the loading flag.
    fun loadLimitsBlock(showDepositLockScreen: Boolean) {
        if (limitsJob?.isActive == true) return
        limitsJob = viewModelScope.launchCatching(
            onError = { throwable ->
                defaultErrorHandler.handleError(throwable) { _, _ -> }
                getRouter().navigateTo(responsibleGamblingScreenFactory.limitsLockScreen())
            },
            onCompletion = {
                loadLockScreensDataScenarioFlag.value = false
            },
        ) {
            // Set inside the job, so the view sees loading only once the job is actually running.
            loadLockScreensDataScenarioFlag.value = true

            loadLockScreensDataScenario(false)

            // With reality checks on, the restart-timer observer is started once and a fresh
            // reality timer is scheduled, replacing any pending one.
            if (appSettings.hasRealityCheck) {
                observeRealityLimitAction()
                checkRealityLimit()
            }

            // The deposit lock screen opens only when config enables deposit limits, the caller
            // allows it and the use case reports it is needed.
            if (appSettings.hasDepositLimits && showDepositLockScreen && needDepositLockScreenUseCase()) {
                getRouter().navigateTo(responsibleGamblingScreenFactory.depositLimitScreen())
            }
        }
    }

    fun checkTimeLimits() {
        // Runs only in the non-Kz fin-security mode. startPingForKz needs both flags true, so at
        // most one of the two tasks is ever active for a given config.
        if (appSettings.hasFinSecurity && !appSettings.hasKzFinSecurity) {
            if (timeLimitsJob?.isActive == true) return

            timeLimitsJob = coroutineScope.launchCatching(
                onError = { throwable -> throwable.printStackTrace() },
            ) {
                checkTimeLimitFinSecurityV2Scenario()
            }
        }
    }

    fun isPingForKzEnabled(): Boolean = appSettings.hasFinSecurity && appSettings.hasKzFinSecurity

    fun startPingForKz() {
        if (!isPingForKzEnabled()) return
        if (pingJob?.isActive == true) return

        pingJob = coroutineScope.launchCatching(
            onError = { throwable -> throwable.printStackTrace() },
        ) {
            // The first time-difference value is read. A failure or an empty stream, where first
            // throws, falls back to 0, so the ping still starts.
            val timeDiff = runCatching { localTimeDiffUseCase().first() }.getOrDefault(0L)
            pingExecutor.execute(timeDiff)
        }
    }

    // Cancels any pending timer and schedules a new check after getRealityDelayScenario
    // milliseconds. The delay is read once for each scheduling.
    fun checkRealityLimit() {
        if (realityLimitJob?.isActive == true) {
            realityLimitJob?.cancel()
        }

        realityLimitJob = viewModelScope.launchTimed(
            getRealityDelayScenario(),
            TimeUnit.MILLISECONDS,
            onError = { throwable ->
                defaultErrorHandler.handleError(throwable) { _, _ -> }
            },
            block = {
                if (needShowRealityLockScreenScenario()) {
                    getRouter().navigateTo(responsibleGamblingScreenFactory.realityLimitScreen())
                } else {
                    checkRealityLimit()
                }
            },
        )
    }

    // Returns while a check is running or for a guest. Each true value from the stream sends
    // ShowUserAgreement(false).
    fun checkUserAgreement(withDelay: Boolean) {
        if (userAgreementJob?.isActive == true) return

        if (!userInteractor.isAuthorized()) return

        userAgreementJob = isNeedAgreementUserAgreementStreamUseCase(withDelay)
            .onEach { needAgreement ->
                if (needAgreement) {
                    actionFlow.send(MainEvent.ShowUserAgreement(false))
                }
            }
            .launchCollecting(viewModelScope) {
                actionFlow.send(MainEvent.ShowUserAgreement(true))
            }
    }

    fun checkVerificationOnce() {
        checkUserAgreement(false)
    }

    // Reads only the current login state, not later changes, and returns without initUser if the
    // stream ends empty. A fresh sign-in (logged in and not restored) runs successLogin, so
    // UserLoggedIn is sent both here and there. A restored session or a guest instead plugs
    // customer IO as not new and allows the deposit lock screen.
    suspend fun checkNewAuthorization() {
        val loginState = userInteractor.observeLoginState().firstOrNull() ?: return
        if (loginState.loggedIn) {
            actionFlow.send(MainEvent.UserLoggedIn)
        }
        if (!loginState.restored && loginState.loggedIn) {
            successLogin()
        } else {
            plugCustomerIO(false)
            checkDepositLock(true)
        }
        initUser()
    }

    // Only HARD_UPDATE and SIMPLE_UPDATE open the update screen. The argument is true for a simple
    // update and false for a hard one.
    fun checkAppUpdate() {
        val updateState = appSettings.appUpdateSettings.updateState
        if (updateState != UpdateState.HARD_UPDATE && updateState != UpdateState.SIMPLE_UPDATE) return

        getRouter().navigateTo(
            hiddenBettingUpdateScreenFactory.createScreen(updateState != UpdateState.HARD_UPDATE)
        )
    }

    // Each call starts a new collector that lives as long as viewModelScope. It is called from
    // initUser's doFinally, so every initUser call adds one.
    private fun calculateTimeDiff() {
        localTimeDiffUseCase()
            .onEach { timeDiff ->
                if (abs(timeDiff) > 60L) {
                    logTimeDiffUseCase(timeDiff)
                    actionFlow.send(MainEvent.ShowTimeError)
                } else {
                    actionFlow.send(MainEvent.HideTimeError)
                }
            }
            .launchCollecting(viewModelScope + coroutineDispatchers.io) { throwable ->
                throwable.printStackTrace()
            }
    }

    // Not guarded by a job, so each setUserId call starts its own subscription update on io.
    fun loadGamesSubscriptions() {
        viewModelScope.launchCatching(
            onError = Throwable::printStackTrace,
            context = coroutineDispatchers.io,
        ) {
            updateBetsSubscriptionsIdsUseCase()
        }
    }

    fun synchronizeFavorites() {
        // Returns while a sync is running. Failures go to favoritesErrorHandler, with a printed
        // stack trace as its fallback.
        if (remoteFavoritesJob?.isActive == true) return

        remoteFavoritesJob = viewModelScope.launchCatching(
            onError = { error ->
                favoritesErrorHandler.handle(error) { error.printStackTrace() }
            },
            context = coroutineDispatchers.io,
        ) {
            synchronizeFavoritesScenario()
        }
    }

    fun subscribeToMessagesUpdate() {
        // Returns while a subscription is running. The collector runs on the default dispatcher
        // until cancelled.
        if (messagesUpdateJob?.isActive == true) return

        messagesUpdateJob = viewModelScope.launchCatching(
            onError = { throwable -> throwable.printStackTrace() },
            context = coroutineDispatchers.default,
        ) {
            val sipCallingStream = getSipIsCallingStreamUseCase()
            val unreadMessagesStream = checkForUnreadMessagesPeriodicallyUseCase(
                appSettings.hasConsultantChat,
                appSettings.unreadMessagesCheckInterval,
            )
            // combine emits only after both streams have produced a first value, then again on
            // every change of either. The badge shows while a call is active or unread messages
            // exist, for example calling true and unread false gives true.
            combine(sipCallingStream, unreadMessagesStream) { isCalling, hasUnreadMessages ->
                isCalling || hasUnreadMessages
            }
                .onEach { show -> actionFlow.send(MainEvent.ShowSupportBadge(show)) }
                .collect()
        }
    }

    // Not guarded, so each call adds a collector. It runs from init, once per view model.
    fun observeCouponCounter() {
        observeBetEventCountUseCase()
            .onEach { eventsCount ->
                updateCanStartCouponNotifyWorkerUseCase(eventsCount != 0L)
                couponCounterFlow.emit(CouponCounter(eventsCount))
            }
            .catch { throwable -> throwable.printStackTrace() }
            .flowOn(coroutineDispatchers.io)
            .launchCollecting(viewModelScope) { throwable ->
                defaultErrorHandler.handleError(throwable) { error, _ -> logManager.log(error) }
            }
    }

    fun observeGameBackAction() {
        // Only BackToGame events pass, and each becomes OpenGame with the same game screen params,
        // sent through actionFlow.
        getBroadcastingServiceEventStreamUseCase()
            .filterIsInstance<BroadcastingServiceEvent.BackToGame>()
            .map { event -> MainEvent.OpenGame(event.gameScreenParams) }
            .onEach(actionFlow::send)
            .flowOn(coroutineDispatchers.main)
            .launchCollecting(viewModelScope) { throwable ->
                defaultErrorHandler.handleError(throwable) { error, _ -> logManager.log(error) }
            }
    }

    fun observeRegistrationEvent() {
        // The authorization check runs per event, so registration events that arrive after a
        // sign-in are dropped even though this collector stays alive.
        userInteractor.observeRegistrationEvents()
            .filter { isRegistration -> isRegistration && !userInteractor.isAuthorized() }
            .onEach {
                val router = getRouter()
                // Clears the router's stack before opening the auth screen, so back does not
                // return to the screen the event came from.
                router.backTo(null)
                // The registration types include socials only when config enables them.
                // RegistrationScreenParamsMapper turns them into the auth screen's params.
                val registrationTypes = getRegistrationTypesUseCase(appSettings.registrationSettings.hasSocials)
                router.navigateTo(
                    authScreenFactory.createScreen(RegistrationScreenParamsMapper().map(registrationTypes))
                )
            }
            .catch { throwable -> throwable.printStackTrace() }
            .flowOn(coroutineDispatchers.io)
            .launchCollecting(viewModelScope) { throwable ->
                defaultErrorHandler.handleError(throwable) { error, _ -> logManager.log(error) }
            }
    }

    fun observeUserLogin() {
        // Every logged-in emission runs successLogin and then onUserLoggedIn, not just the first.
        // Errors are printed by catch, which also ends this collection.
        userInteractor.observeLoginState()
            .filter { loginState -> loginState.loggedIn }
            .onEach {
                successLogin()
                onUserLoggedIn()
            }
            .catch { throwable -> throwable.printStackTrace() }
            .flowOn(coroutineDispatchers.io)
            .launchCollecting(viewModelScope) { throwable ->
                defaultErrorHandler.handleError(throwable) { error, _ -> logManager.log(error) }
            }
    }

    // Does nothing for a guest. analyticsTracker receives the interactor's id through setUserId
    // and later profile.id, which is loaded after the caches are cleared.
    suspend fun successLogin() {
        if (!userInteractor.isAuthorized()) {
            return
        }
        actionFlow.send(MainEvent.UserLoggedIn)
        clearRulesUseCase()
        clearCachedBannersUseCase()
        setUserId(userInteractor.getUserId())
        checkVerification()
        plugCustomerIO(true)
        if (commonConfig.sendFirstStartNotification) {
            firstStartNotificationSender.send()
        }
        val profile = profileInteractor.getProfile(false)
        casinoFeature.clearCache()
        resetConsultantChatCacheUseCase()
        analyticsTracker.setUserId(profile.id)
        saveSomeInfoUseCase(profile.countryId, profile.currencyId)
        // The tax status is loaded for the country just saved (a sign-in during the run passes
        // no initUser).
        actionFlow.send(MainEvent.StartTaxStatusWorker)
        setMaxCouponSizeUseCase(profile.maxCouponSize)
        // Ends by allowing the deposit lock screen and asking for the user agreement with
        // withDelay true.
        checkDepositLock(true)
        checkUserAgreement(true)
    }

    fun deleteStatisticDictionaries() {
        // Runs on io through launchCoroutine, and failures go to defaultErrorHandler.
        launchCoroutine {
            deleteStatisticDictionariesUseCase()
        }
    }

    fun downloadAllowedSports() {
        // Returns while a download is running, so repeated reconnect emissions do not overlap.
        // This job runs on the main dispatcher.
        if (allowedSportsJob?.isActive == true) return

        allowedSportsJob = viewModelScope.launchCatching(
            onError = Throwable::printStackTrace,
            context = coroutineDispatchers.main,
        ) {
            downloadAllowedSportIdsUseCase()
        }
    }

    fun ensureBetSettings() {
        if (!betSettingsInteractor.isInitialized()) {
            betSettingsInteractor.setDefaults(appSettings.betSettings)
        }
    }

    fun saveAppStartTime() {
        // Stores epoch milliseconds from Calendar's current Date as a decimal string.
        settingsPrefsRepository.saveAppStartTime(Calendar.getInstance().time.time.toString())
    }

    fun observeIntent() {
        // Returns while a collector is running, and the collector lasts until cancelled. Launcher
        // intents are ignored. Any other intent goes to deepLinkDelegate before the signal is
        // sent, so the delegate has received the intent by the time the signal arrives.
        if (intentJob?.isActive == true) return
        intentJob = viewModelScope.launchCatching(onError = Throwable::printStackTrace) {
            intentProvider.observeIntents().collect { intent ->
                if (!isMainIntent(intent)) {
                    deepLinkDelegate.onNewIntent(intent)
                    deepLinkActionFlow.send(Unit)
                }
            }
        }
    }

    // Both markers of the launcher's intent must be present, the MAIN action and the LAUNCHER
    // category; any other intent is handed to the deep-link delegate.
    fun isMainIntent(intent: Intent): Boolean =
        intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action == Intent.ACTION_MAIN

    fun observeRealityLimitAction() {
        // Returns while an observer is running. Each restart-timer emission calls
        // checkRealityLimit, which cancels the pending timer and starts a new delay.
        if (realityLimitActionJob?.isActive == true) return
        realityLimitActionJob = getRealityLimitRestartTimerStreamUseCase()
            .onEach { checkRealityLimit() }
            .launchCollecting(viewModelScope) { throwable -> throwable.printStackTrace() }
    }

    fun checkDepositLock(showDepositLockScreen: Boolean) {
        // True only when config enables deposit limits and the lock screen, and the caller allows
        // the screen.
        val isRestrictedZoneFatmanLogger = appSettings.hasDepositLimits &&
            appSettings.hasDepositLockScreen &&
            showDepositLockScreen

        // Nothing loads for a guest or when the reality check is cancelled. With reality checks
        // on, loadLimitsBlock always runs with the caller's flag. Otherwise loadLimits runs only
        // for the combined flag, for example onUserLoggedIn passes false and so loads nothing
        // without reality checks.
        if (userInteractor.isAuthorized() && !isRealityCheckCanceledUseCase()) {
            if (appSettings.hasRealityCheck) {
                loadLimitsBlock(showDepositLockScreen)
            } else if (isRestrictedZoneFatmanLogger) {
                loadLimits()
            }
        }
    }

    fun initUser() {
        // Loads the user and sets its id, optionally checks the domain, then loads the profile and
        // stores country, currency and coupon size. Errors are retried through retryWithDelay with
        // the listed exception types. Its subscription is handed to disposeOnCleared.
        val disposable = userInteractor.getUser()
            .doOnSuccess { userInfo -> setUserId(userInfo.userId) }
            .flatMapCompletable { userInfo ->
                if (abs(userInfo.userProfit) > 1000.0 && commonConfig.hasProfitCheck) {
                    rxCompletable { domainCheckerInteractor.checkDomain() }
                } else {
                    Completable.complete()
                }
            }
            .andThen(profileInteractor.getProfileSingle())
            .doOnSuccess { profile ->
                saveSomeInfoUseCase(profile.countryId, profile.currencyId)
                setMaxCouponSizeUseCase(profile.maxCouponSize)
            }
            .retryWithDelay(
                "MainViewModel.init",
                5,
                1L,
                listOf(
                    NotValidRefreshTokenException::class.java,
                    UnauthorizedException::class.java,
                    DefaultDomainException::class.java,
                    NotAllowedLocationException::class.java,
                ),
            )
            .applySchedulers()
            .doFinally {
                // doFinally runs once the chain ends, whether it succeeded, failed or was
                // disposed. The checkCharles response counts as detected when its content type
                // contains "cert", and an absent content type counts as not detected.
                disposeOnCleared(
                    rxSingle { domainCheckerInteractor.checkCharles() }
                        .map { body -> body.contentType()?.toString()?.contains("cert") == true }
                        .applySchedulers()
                        .subscribe({ detected ->
                            if (detected) logCharlesDetectedUseCase()
                        }, Throwable::printStackTrace)
                )
                // The checkFiddler response counts as detected when its body text contains
                // "fiddler". Both checks are subscribed separately, and each is handed to
                // disposeOnCleared.
                disposeOnCleared(
                    rxSingle { domainCheckerInteractor.checkFiddler() }
                        .map { body -> body.string().contains("fiddler") }
                        .applySchedulers()
                        .subscribe({ detected ->
                            if (detected) logFiddlerDetectedUseCase()
                        }, Throwable::printStackTrace)
                )
                // These three steps run after the chain ends either way, so the update prompt and
                // the time check still happen when loading the user or profile fails.
                calculateTimeDiff()
                logProxySettingsUseCase()
                checkAppUpdate()
            }
            // A kept session passes here as a fresh sign-in at the start does: both get the
            // tax status of the country just saved.
            .subscribe({ actionFlow.send(MainEvent.StartTaxStatusWorker) }, { throwable ->
                if (throwable is NotAllowedLocationException) countryBlockingFlow.value = CountryBlockingState.Blocked
                if (throwable !is UnauthorizedException) {
                    defaultErrorHandler.handleError(throwable) { error, _ -> logManager.log(error) }
                }
            })
        disposeOnCleared(disposable)
    }

    // Shared launcher for suspend blocks: it runs on io in viewModelScope and sends errors to
    // defaultErrorHandler, with a printed stack trace as its fallback.
    fun launchCoroutine(func: suspend () -> Unit) {
        viewModelScope.launchCatching(
            onError = { throwable ->
                defaultErrorHandler.handleError(throwable) { _, _ -> throwable.printStackTrace() }
            },
            context = coroutineDispatchers.io,
        ) {
            func()
        }
    }

    // The first two keys name entries in savedStateHandle, so renaming them means values saved
    // under the old names are no longer read. The other two form the result sent to the history
    // router.
    companion object {
        private const val NAV_BAR_SCREEN_TYPES_KEY = "NavBarScreenTypes"
        private const val IS_TAB_BAR_VISIBLE_KEY = "IS_TAB_BAR_VISIBLE"
        private const val UPDATE_HISTORY_TYPE_KEY = "UPDATE_HISTORY_TYPE_KEY"
        private const val HISTORY_KEY = "HISTORY_KEY"
    }
}
