/*
 * Builds the betting-markets screen's object graph by hand and writes it into the fragment's
 * fields. The factory receives every collaborator the component interface declares and passes the
 * twelve the screen uses to the private constructor. The constructor turns the network service,
 * user interactor and resource manager into a lazily made game data repository, four scenario
 * factories over it, and one coupon alert displayer. Callers get a factory through factory(), call
 * create once per screen, and then call inject with each fragment to fill.
 */
package betting.markets.di

import settings.ApplicationSettingsRepository
import bet.BetInteractor
import betfatman.BetFatmanLogger
import betsettings.BetSettingsRepository
import betslip.EditCouponInteractorProvider
import betslip.MakeQuickBetUseCase
import betting.coupon.alerts.CouponAlertDisplayer
import coefcoupon.CoefCouponHelper
import coefview.CoefViewPrefsRepositoryProvider
import com.github.terrakok.cicerone.Router
import com.melvorix.onexuser.domain.balance.BalanceInteractor
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import com.melvorix.onexuser.domain.repositories.CurrencyRepository
import com.melvorix.onexuser.domain.user.UserInteractor
import com.melvorix.onexuser.domain.user.usecases.GetUserUseCase
import config.ConfigRepository
import configs.GetCommonConfigUseCase
import coroutines.CoroutinesLib
import coupon.CouponFeature
import cyber.CyberAnalyticsRepository
import dialog.fields.ActionDialogManager
import dravenor.DraveNorFeature
import feed.FeedFeature
import gamedata.GameDataRepository
import gamedetails.GetGameDetailsModelStreamUseCase
import gamesanalytics.GamesAnalytics
import gamescreen.CacheTrackRepositoryProvider
import gamescreen.GameScreenMakeBetDialogProvider
import gamesfatman.GamesFatmanLogger
import geo.GeoInteractorProvider
import localtime.GetLocalTimeWithDiffUseCase
import marketheaders.MarketHeaderModel
import markers.MarkerParser
import marketsdata.BetEventRepository
import marketsdata.BettingMarketsStateRepository
import marketsdata.ExpandedMarketsRepository
import marketsdata.MarketsRepository
import marketssettings.MarketsSettingsFeature
import navbar.NavBarRouter
import navigators.BlockPaymentNavigator
import network.ServiceGenerator
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.core.domain.usecases.game_info.GameBonusRepository_Factory
import org.melvorix.core.domain.usecases.game_info.GetGameCoefScenario_Factory
import org.melvorix.core.domain.usecases.game_info.GetGameInfoScenario_Factory
import org.melvorix.core.domain.usecases.game_info.GetGameNameByIdScenario_Factory
import org.melvorix.core.domain.usecases.game_state.GetGameStateTrigger_Factory
import org.melvorix.onexdatabase.OnexDatabase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.sportgame.impl.betting.presentation.markets.BetEventModel
import org.melvorix.sportgame.impl.betting.presentation.markets.BettingMarketsFragment
import org.melvorix.sportgame.impl.betting.presentation.markets.BettingMarketsScreenParams
import org.melvorix.ui_common.router.ScreenFactory
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import payout.CalculatePossiblePayoutUseCase
import quickbet.QuickBetFeature
import relatedgames.RelatedGamesFeature
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import snackbar.SnackbarManager
import successbet.SuccessBetAlertManager
import tax.TaxFeature
import testing.TestRepository
import tips.TipsDialogFeature
import user.UserRepository
import usersettings.UserSettingsInteractor

/**
 * The betting-markets component, as Dagger would generate it from [BettingMarketsComponent]: one
 * game's data per component, read through its scenarios' factories, and one coupon alert displayer
 * over the component's betting-disabled check and dialog manager.
 */
class DaggerBettingMarketsComponent private constructor(
    private val screenParams: BettingMarketsScreenParams,
    private val marketsRepository: MarketsRepository,
    private val expandedMarketsRepository: ExpandedMarketsRepository,
    private val errorHandler: ErrorHandler,
    private val betEventClickListener: (BetEventModel) -> Unit,
    private val marketHeaderClickListener: (MarketHeaderModel) -> Unit,
    private val router: Router,
    serviceGenerator: ServiceGenerator,
    isBettingDisabledUseCase: IsBettingDisabledUseCase,
    actionDialogManager: ActionDialogManager,
    resourceManager: ResourceManager,
    userInteractor: UserInteractor,
) : BettingMarketsComponent {
    /**
     * Built on first read rather than at construction, then kept for the component's life; the
     * scenario factories and the bonus repository all reach this one instance through their
     * provider lambdas.
     */
    private val gameDataRepository by lazy { GameDataRepository(serviceGenerator) }
    /**
     * Each factory gets a lambda that reads the lazy property, not the repository itself, and the
     * scenarios are taken from these factories in inject, so a fragment injected later still gets
     * scenarios over the same repository.
     */
    private val gameStateTriggerFactory = GetGameStateTrigger_Factory.create { gameDataRepository }
    private val gameInfoScenarioFactory = GetGameInfoScenario_Factory.create { gameDataRepository }
    private val gameCoefScenarioFactory = GetGameCoefScenario_Factory.create { gameDataRepository }
    /**
     * Also lazy: the first read makes a bonus repository factory and asks it for one instance,
     * which is then kept, so every name scenario made here shares it.
     */
    private val gameBonusRepository by lazy { GameBonusRepository_Factory.create { gameDataRepository }.get() }
    /**
     * Its four providers are run by the factory, not here. The bonus repository and resource
     * manager lambdas return the same objects each time, while the ConfigRepository and
     * GetUserUseCase lambdas build a new object on every call; the ConfigRepository is an
     * anonymous object that overrides nothing.
     */
    private val gameNameByIdScenarioFactory = GetGameNameByIdScenario_Factory.create(
        { gameBonusRepository }, { resourceManager }, { object : ConfigRepository {} }, { GetUserUseCase(userInteractor) },
    )
    /**
     * The dialog manager is assigned inside also, right after construction, so the displayer is
     * complete before the field holds it; it is made eagerly, once, and handed to every injected
     * fragment.
     */
    private val couponAlerts = CouponAlertDisplayer(isBettingDisabledUseCase).also { it.actionDialogManager = actionDialogManager }

    /**
     * Plain assignments with no checks and no order between them: each value comes from the
     * constructor or the fields above, and a second injected fragment gets the same repositories,
     * listeners, router and coupon displayer. A new fragment field needs a matching assignment
     * here, or the fragment never receives it.
     */
    override fun inject(fragment: BettingMarketsFragment) {
        // Screen params come from create, so every fragment injected by one component receives the
        // same params.
        fragment.screenParams = screenParams
        fragment.marketsRepository = marketsRepository
        fragment.expandedMarketsRepository = expandedMarketsRepository
        // Scenarios are taken from their factories at injection, with one get() per fragment,
        // rather than once when the component is built.
        fragment.getGameStateTrigger = gameStateTriggerFactory.get()
        fragment.getGameInfoScenario = gameInfoScenarioFactory.get()
        fragment.getGameCoefScenario = gameCoefScenarioFactory.get()
        fragment.getGameNameByIdScenario = gameNameByIdScenarioFactory.get()
        fragment.couponAlerts = couponAlerts
        fragment.errorHandler = errorHandler
        fragment.betEventClickListener = betEventClickListener
        fragment.marketHeaderClickListener = marketHeaderClickListener
        fragment.router = router
    }

    /**
     * Private, so callers can reach it only through factory(). It holds no state; create passes
     * twelve of its arguments to the constructor in the constructor's own order, and any
     * dependency the screen comes to need must be added to both parameter lists and to inject.
     */
    private class Factory : BettingMarketsComponent.Factory {
        /**
         * Each call builds a new component, so its lazy repository, scenario factories and coupon
         * displayer belong to that call alone and are never shared with components from other
         * calls.
         */
        override fun create(
            coroutinesLib: CoroutinesLib,
            relatedGamesFeature: RelatedGamesFeature,
            feedFeature: FeedFeature,
            tipsDialogFeature: TipsDialogFeature,
            couponFeature: CouponFeature,
            draveNorFeature: DraveNorFeature,
            taxFeature: TaxFeature,
            marketsSettingsFeature: MarketsSettingsFeature,
            marketsRepository: MarketsRepository,
            getGameDetailsModelStreamUseCase: GetGameDetailsModelStreamUseCase,
            betEventRepository: BetEventRepository,
            bettingMarketsStateRepository: BettingMarketsStateRepository,
            resourceManager: ResourceManager,
            expandedMarketsRepository: ExpandedMarketsRepository,
            calculatePossiblePayoutUseCase: CalculatePossiblePayoutUseCase,
            betInteractor: BetInteractor,
            successBetAlertManager: SuccessBetAlertManager,
            actionDialogManager: ActionDialogManager,
            gamesFatmanLogger: GamesFatmanLogger,
            screenParams: BettingMarketsScreenParams,
            betFatmanLogger: BetFatmanLogger,
            errorHandler: ErrorHandler,
            testRepository: TestRepository,
            coefViewPrefsRepositoryProvider: CoefViewPrefsRepositoryProvider,
            markerParser: MarkerParser,
            geoInteractorProvider: GeoInteractorProvider,
            userInteractor: UserInteractor,
            serviceGenerator: ServiceGenerator,
            gameScreenMakeBetDialogProvider: GameScreenMakeBetDialogProvider,
            cacheTrackRepositoryProvider: CacheTrackRepositoryProvider,
            oneXDatabase: OnexDatabase,
            currencyRepository: CurrencyRepository,
            betSettingsRepository: BetSettingsRepository,
            navBarRouter: NavBarRouter,
            screensProvider: ScreenFactory,
            editCouponInteractorProvider: EditCouponInteractorProvider,
            cyberAnalyticsRepository: CyberAnalyticsRepository,
            balanceInteractor: BalanceInteractor,
            userSettingsInteractor: UserSettingsInteractor,
            connectionObserver: ConnectionObserver,
            betEventClickListener: (BetEventModel) -> Unit,
            betEventLongClickListener: (BetEventModel) -> Unit,
            marketHeaderClickListener: (MarketHeaderModel) -> Unit,
            selectBetButtonListener: (Long, Long, Double) -> Unit,
            pinMarketListener: (MarketHeaderModel) -> Unit,
            gamesAnalytics: GamesAnalytics,
            isPlayersDuel: Boolean,
            router: Router,
            blockPaymentNavigator: BlockPaymentNavigator,
            isBettingDisabledUseCase: IsBettingDisabledUseCase,
            coefCouponHelper: CoefCouponHelper,
            analyticsTracker: AnalyticsTracker,
            profileInteractor: ProfileInteractor,
            requestParamsDataSource: RequestParamsDataSource,
            applicationSettingsRepository: ApplicationSettingsRepository,
            makeQuickBetUseCase: MakeQuickBetUseCase,
            userRepository: UserRepository,
            quickBetFeature: QuickBetFeature,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            getLocalTimeWithDiffUseCase: GetLocalTimeWithDiffUseCase,
            snackbarManager: SnackbarManager,
            getCommonConfigUseCase: GetCommonConfigUseCase,
        ): BettingMarketsComponent = DaggerBettingMarketsComponent(
            screenParams, marketsRepository, expandedMarketsRepository, errorHandler, betEventClickListener, marketHeaderClickListener, router,
            serviceGenerator, isBettingDisabledUseCase, actionDialogManager, resourceManager, userInteractor,
        )
    }

    companion object {
        /**
         * Returns a new Factory on every call; because Factory keeps no state, any instance builds
         * components the same way.
         */
        fun factory(): BettingMarketsComponent.Factory = Factory()
    }
}
