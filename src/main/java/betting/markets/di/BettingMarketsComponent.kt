/*
 * Declares the dependency contract for the betting markets screen. A nested Factory builds a
 * BettingMarketsComponent from other feature APIs, repositories, interactors, use cases, UI
 * callbacks and screen flags. The resulting component hands its graph to a BettingMarketsFragment
 * through inject. The interface offers no other way to obtain a component, so Factory.create must
 * run first and inject is then called with the fragment.
 */
package betting.markets.di

import settings.ApplicationSettingsRepository
import testing.TestRepository

import bet.BetInteractor
import betfatman.BetFatmanLogger
import dravenor.DraveNorFeature
import betsettings.BetSettingsRepository
import betslip.EditCouponInteractorProvider
import betslip.MakeQuickBetUseCase
import coefcoupon.CoefCouponHelper
import coefview.CoefViewPrefsRepositoryProvider
import configs.GetCommonConfigUseCase

import com.melvorix.onexuser.domain.balance.BalanceInteractor
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import com.melvorix.onexuser.domain.repositories.CurrencyRepository
import com.melvorix.onexuser.domain.user.UserInteractor

import coroutines.CoroutinesLib
import coupon.CouponFeature
import cyber.CyberAnalyticsRepository
import dialog.fields.ActionDialogManager
import feed.FeedFeature
import gamedetails.GetGameDetailsModelStreamUseCase
import gamesanalytics.GamesAnalytics
import gamesfatman.GamesFatmanLogger
import gamescreen.CacheTrackRepositoryProvider
import gamescreen.GameScreenMakeBetDialogProvider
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
import com.github.terrakok.cicerone.Router
import network.ServiceGenerator

import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.onexdatabase.OnexDatabase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.sportgame.impl.betting.presentation.markets.BetEventModel
import org.melvorix.sportgame.impl.betting.presentation.markets.BettingMarketsFragment
import org.melvorix.sportgame.impl.betting.presentation.markets.BettingMarketsScreenParams
import org.melvorix.ui_common.router.ScreenFactory
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver

import navigators.BlockPaymentNavigator
import payout.CalculatePossiblePayoutUseCase
import quickbet.QuickBetFeature
import relatedgames.RelatedGamesFeature
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import snackbar.SnackbarManager
import successbet.SuccessBetAlertManager
import tax.TaxFeature
import tips.TipsDialogFeature
import user.UserRepository
import usersettings.UserSettingsInteractor

/**
 * The only member besides the factory is inject, and there are no getters. Anything the markets
 * screen needs therefore reaches it through inject rather than being pulled out of the component.
 */
interface BettingMarketsComponent {

    /**
     * Receives the fragment instance; what gets assigned to it is up to the implementing class.
     * Any new fragment dependency must still enter the graph through Factory.create.
     */
    fun inject(fragment: BettingMarketsFragment)

    /**
     * Builds the component in one call with every input supplied at once, with no setters or
     * builder steps. Adding a dependency means adding a parameter here and passing it at every
     * call site.
     */
    interface Factory {
        // Takes three kinds of input: other feature APIs such as related games, feed, tips,
        // coupon, tax and quick bet; data-layer objects such as repositories, interactors and use
        // cases; and per-screen values. The per-screen values are screenParams, the isPlayersDuel
        // flag and five lambdas. The selectBetButtonListener receives two Long values and one
        // Double. betEventClickListener and betEventLongClickListener share one type, as do
        // marketHeaderClickListener and pinMarketListener, so swapping them positionally compiles
        // silently; named arguments avoid that. Because these values are fixed at creation, a
        // different screen configuration needs a new create call.
        fun create(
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
        ): BettingMarketsComponent
    }
}
