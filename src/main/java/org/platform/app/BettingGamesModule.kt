/*
 * Assembles the betting, bet constructor and mini-game objects by hand from AppComponent's shared
 * services. Most members are lazy and live as long as this module, so every screen shares one
 * balance interactor, one make-bet repository and one bet constructor repository. The functions
 * instead return new presenters, member injectors and view model factories on each call, which
 * binds them to one game and bet. Injector arguments are lambdas that fetch the shared services
 * only when a fragment is injected. The markets component is a generated Dagger component, fed the
 * module's shared repositories along with the app's plain services.
 */
package org.platform.app

import android.content.Context
import app.factory2.GameServiceFactory
import repository.GameRepositoryImpl
import gameinfo.GameInfoRepository
import org.melvorix.core.domain.usecases.game_info.GetGameNameScenario_Factory
import org.melvorix.core.domain.usecases.game_info.GetGameTypeScenario_Factory
import org.melvorix.core.domain.usecases.game_info.TestRepository_Factory
import gamedata.GameDataRepository
import betting.coupon.alerts.CouponAlertDisplayer
import couponalerts.CouponAlerts
import helpers.BetSumFieldHelper
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.coupon.impl.make_bet.data.MakeBetRepository
import helpers.BetHelper
import org.melvorix.coupon.impl.make_bet.presentation.fragment.CouponMakeBetAutoMembersInjector
import org.melvorix.coupon.impl.make_bet.presentation.fragment.CouponMakeBetSimpleMembersInjector
import org.melvorix.coupon.impl.make_bet.presentation.fragment.MakeBetAutoMembersInjector
import org.melvorix.coupon.impl.make_bet.presentation.fragment.MakeBetSimpleMembersInjector
import org.melvorix.coupon.impl.make_bet.presentation.presenter.MakeBetAutoPresenter
import org.melvorix.coupon.impl.make_bet.presentation.fragment.CouponMakeBetMembersInjector
import org.melvorix.coupon.impl.make_bet.presentation.fragment.CouponMakeBetPromoMembersInjector
import org.melvorix.coupon.impl.make_bet.presentation.fragment.MakeBetCouponMembersInjector
import org.melvorix.coupon.impl.make_bet.presentation.fragment.MakeBetPromoMembersInjector
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.MakeBetCouponViewModel
import org.melvorix.coupon.impl.make_bet.presentation.viewmodel.MakeBetPromoViewModel
import org.melvorix.ui_common.viewmodel.core.InjectedViewModelFactory
import org.melvorix.coupon.impl.make_bet.presentation.presenter.MakeBetSimplePresenter
import betrepository.BetConstructorRepository
import betrepository.BetConstructorRepositoryImpl
import coefview.CoefViewPrefsRepository
import coefview.CoefViewPrefsRepositoryImpl
import com.melvorix.onexuser.domain.balance.BalanceInteractor
import requestparams.RequestParamsDataSource
import events.EventGroupRepository
import events.EventRepository
import markets.MarketParser
import org.melvorix.bet_constructor.impl.bets.domain.usecases.*
import org.melvorix.bet_constructor.impl.games.domain.usecases.GetPlayersByTeamUseCase
import settings.ApplicationSettingsRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import datasources.AppleFortuneLocalDataSource
import datasources.AppleFortuneRemoteDataSource
import domain.AppleFortuneRepository
import duel.api.DuelBuildApi
import duel.api.DuelPlayersApi
import games.moreless.api.MoreLessApi
import network.ServiceGenerator
import org.melvorix.apple_fortune.data.repositories.AppleFortuneRepositoryImpl
import org.melvorix.core.domain.usecases.balance.GetActiveBalanceUseCase
import org.melvorix.core.domain.usecases.bet.GameBetState
import org.melvorix.core.domain.usecases.bet.GetBetSumUseCase
import org.melvorix.core.domain.usecases.bonus.GetBonusUseCase
import analytics.BetConstructorAnalytics
import com.melvorix.onexuser.domain.balance.ScreenBalanceInteractor
import dravenor.ClearDraveNorFilterUseCase
import dravenor.SetDraveNorBalanceIdUseCase
import org.melvorix.analytics.domain.TargetStatsUseCaseImpl
import org.melvorix.bet_constructor.impl.makebet.domain.scenario.GetMakeBetStepInputConfigScenario
import org.melvorix.bet_constructor.impl.makebet.domain.scenario.GetTaxModelScenario
import org.melvorix.bet_constructor.impl.makebet.domain.scenario.MakeBetScenario
import org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel.MakeBetSimpleViewModel
import org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel.MakeBetSimpleViewModelFactory
import org.melvorix.betting.core.make_bet.domain.usecases.GetDefaultBetSumUseCase
import org.melvorix.betting.core.make_bet.domain.usecases.HasDefaultBetSumEnabledUseCase
import org.melvorix.betting.core.tax.domain.usecase.GetTaxStatusInitializedStreamUseCase
import org.melvorix.betting.core.tax.domain.usecase.GetTaxStatusModelUseCase
import org.melvorix.betting.core.tax.domain.usecase.IsTaxAllowedUseCase
import selectedbet.GetSelectedBetStreamUseCase
import testing.TestRepository
import usersettings.UserSettingsInteractor
import scratchcard.ScratchCardGameUseCase
import scratchcard.ScratchCardPlayUseCase
import scratchcard.ScratchCardSaveResultUseCase
import scratchcarddata.ScratchCardRepository
import scratchcarddata.ScratchCardRepositoryImpl
import betting.markets.di.BettingMarketsComponent
import betting.markets.di.DaggerBettingMarketsComponent
import marketheaders.MarketHeaderModel
import marketsdata.ExpandedMarketsRepository
import marketsdata.MarketsRepository
import org.melvorix.client1.features.geo.data.GeoApi
import org.melvorix.client1.features.geo.data.GeoRepository
import org.melvorix.sportgame.impl.betting.presentation.markets.BetEventModel
import org.melvorix.sportgame.impl.betting.presentation.markets.BettingMarketsScreenParams

/** The DI root's betting part: betting, the bet constructor and the mini-games. */
class BettingGamesModule(private val app: AppComponent) {
    /**
     * These are getters rather than stored values, so AppComponent's lazy generator and token
     * refresher are read only when a dependent here is first built.
     */
    private val serviceGenerator: ServiceGenerator get() = app.serviceGenerator
    private val tokenRefresher: TokenRefresher get() = app.tokenRefresher
    /**
     * One balance interactor feeds the active-balance use case, the screen balance interactor,
     * both presenters, the bet form and the markets component, so they all work on the same
     * instance.
     */
    val balanceInteractor by lazy { BalanceInteractor(serviceGenerator, tokenRefresher) }
    /**
     * Created eagerly and shared: the bonus and bet-sum use cases given to the scratch card play
     * use case both wrap this one state object.
     */
    val gameBetState = GameBetState()
    /**
     * Wraps the shared balance interactor; the scratch card play use case is the consumer shown
     * here.
     */
    val getActiveBalanceUseCase by lazy { GetActiveBalanceUseCase(balanceInteractor) }
    /**
     * Private and eager; this same instance goes to the apple fortune repository and to every
     * markets component built here.
     */
    private val requestParamsDataSource = RequestParamsDataSource()

    /**
     * One repository backs the play, game and save-result use cases, and each use case is created
     * once, on first read.
     */
    val scratchCardRepository: ScratchCardRepository by lazy { ScratchCardRepositoryImpl(serviceGenerator, tokenRefresher) }
    val scratchCardPlayUseCase by lazy {
        ScratchCardPlayUseCase(scratchCardRepository, GetBonusUseCase(gameBetState), GetBetSumUseCase(gameBetState), getActiveBalanceUseCase)
    }
    val scratchCardGameUseCase by lazy { ScratchCardGameUseCase(scratchCardRepository) }
    val scratchCardSaveResultUseCase by lazy { ScratchCardSaveResultUseCase(scratchCardRepository) }

    /**
     * Joins the remote and local data sources with the shared request parameters, and uses the
     * token refresher for calls that need the user's session.
     */
    val appleFortuneRepository: AppleFortuneRepository by lazy {
        AppleFortuneRepositoryImpl(
            AppleFortuneRemoteDataSource(serviceGenerator), AppleFortuneLocalDataSource(), requestParamsDataSource, tokenRefresher
        )
    }
    /**
     * Service interfaces obtained from the shared generator, each created once on first read.
     */
    val moreLessApi by lazy { serviceGenerator.getService(MoreLessApi::class) }
    /**
     * Internal, so the duel services are visible only inside this module.
     */
    internal val duelBuildApi by lazy { serviceGenerator.getService(DuelBuildApi::class) }
    internal val duelPlayersApi by lazy { serviceGenerator.getService(DuelPlayersApi::class) }

    val coefViewPrefsRepository: CoefViewPrefsRepository by lazy {
        // A private preferences file named coef_view holds the coefficient view settings, and the
        // platform returns the same file on each call for the same name.
        CoefViewPrefsRepositoryImpl(app.application.getSharedPreferences("coef_view", Context.MODE_PRIVATE))
    }
    /**
     * One repository backs every bet constructor use case below and the bet form's selected-bet
     * stream, so they all operate on this instance.
     */
    val betConstructorRepository: BetConstructorRepository by lazy { BetConstructorRepositoryImpl(serviceGenerator, tokenRefresher) }
    /**
     * This use case gets its own event, event-group and settings repositories, made here rather
     * than shared with the markets repository.
     */
    val getSortedBetsUseCase by lazy {
        GetSortedBetsUseCase(
            betConstructorRepository, coefViewPrefsRepository, EventRepository(serviceGenerator), EventGroupRepository(serviceGenerator),
            ApplicationSettingsRepository(app.resourceManager), MarketParser(),
        )
    }
    /**
     * Players are fetched team by team through the constructor repository, then wrapped for the
     * players use case.
     */
    val getPlayersUseCase by lazy { GetPlayersUseCase(GetPlayersByTeamUseCase(betConstructorRepository)) }
    /**
     * Each of these thin use cases wraps the shared repository and is created once, on first read.
     */
    val getBetsUseCase by lazy { GetBetsUseCase(betConstructorRepository) }
    val saveBetsUseCase by lazy { SaveBetsUseCase(betConstructorRepository) }
    val saveBetUseCase by lazy { SaveBetUseCase(betConstructorRepository) }
    val toggleGroupBetsUseCase by lazy { ToggleGroupBetsUseCase(betConstructorRepository) }
    val setExpandedDefaultStateUseCase by lazy { SetExpandedDefaultStateUseCase(betConstructorRepository) }
    val clearBetConstructorUseCase by lazy { ClearBetConstructorUseCase(betConstructorRepository) }
    /**
     * Reads the expanded-view flag from the same coef_view preferences.
     */
    val isCoefViewExpandedUseCase by lazy { IsCoefViewExpandedUseCase(coefViewPrefsRepository) }

    /**
     * Shared by the bet form, the simple and auto presenters, and the promo view model.
     */
    val makeBetRepository by lazy { MakeBetRepository(serviceGenerator, tokenRefresher) }

    /**
     * Wraps the same balance interactor as the one above, for the bet form and the make-bet
     * scenario.
     */
    val screenBalanceInteractor by lazy { ScreenBalanceInteractor(balanceInteractor) }
    /**
     * Backed by the main module's prefs; the bet form's default-bet-sum use cases read through it.
     */
    val userSettingsInteractor by lazy { UserSettingsInteractor(app.main.prefs) }
    /**
     * Created eagerly and passed to the bet form on every build.
     */
    val betConstructorAnalytics = BetConstructorAnalytics()
    val targetStatsUseCase = TargetStatsUseCaseImpl()

    /** The bet constructor's bet form (MakeBetSimpleViewModel), over the screen's saved state, opening payment on the tab it is shown in. */
    val makeBetSimpleViewModelFactory by lazy {
        // The lazy builds the factory only once, but this lambda runs for each view model with
        // that screen's SavedStateHandle. The router is read from navBarRouter at that moment, so
        // payment opens on the tab that is showing then.
        MakeBetSimpleViewModelFactory { handle ->
            val taxRepository = app.shell.taxRepository
            // The tax model, tax status and tax-allowed use cases all wrap the one tax repository
            // read from the shell for this build. The test repository given here is this module's
            // private one, not the shell's.
            MakeBetSimpleViewModel(
                handle, screenBalanceInteractor, balanceInteractor, app.main.profileInteractor, app.resourceManager,
                app.shell.blockPaymentNavigator, app.navBarRouter.getRouter(), MakeBetScenario(screenBalanceInteractor, makeBetRepository),
                GetTaxModelScenario(taxRepository), GetSelectedBetStreamUseCase(betConstructorRepository),
                GetPlayersInTeamsScenario(getPlayersUseCase), GetMakeBetStepInputConfigScenario(), app.coroutineDispatchers,
                app.errorHandler, app.navBarRouter, targetStatsUseCase, betConstructorAnalytics, app.connectionObserver,
                userSettingsInteractor, HasDefaultBetSumEnabledUseCase(userSettingsInteractor), GetDefaultBetSumUseCase(userSettingsInteractor),
                SetDraveNorBalanceIdUseCase(app.main.draveNorStore), ClearDraveNorFilterUseCase(app.main.draveNorStore),
                GetTaxStatusModelUseCase(taxRepository), gameTestRepository, app.getRemoteConfigUseCase,
                GetTaxStatusInitializedStreamUseCase(), IsTaxAllowedUseCase(taxRepository),
            )
        }
    }

    /**
     * Returns a new presenter on each call, bound to one game and bet but sharing the balance
     * interactor and the make-bet repository.
     */
    fun makeBetSimplePresenter(game: SingleBetGame, bet: BetInfo) = MakeBetSimplePresenter(game, bet, balanceInteractor, makeBetRepository)

    /**
     * The lambdas are evaluated at injection time, and the last one makes a new BetSumFieldHelper
     * each time it is read.
     */
    fun makeBetSimpleInjector() = MakeBetSimpleMembersInjector(
        { app.actionDialogManager }, { app.snackbarManager }, { app.lottieConfigurator }, { app.connectionObserver }, { BetSumFieldHelper() },
    )

    /**
     * Same wiring as the simple presenter, for the auto bet form.
     */
    fun makeBetAutoPresenter(game: SingleBetGame, bet: BetInfo) = MakeBetAutoPresenter(game, bet, balanceInteractor, makeBetRepository)

    /**
     * Like the simple injector, except that its last provider makes a BetHelper.
     */
    fun makeBetAutoInjector() = MakeBetAutoMembersInjector(
        { app.actionDialogManager }, { app.snackbarManager }, { app.lottieConfigurator }, { app.connectionObserver }, { BetHelper() },
    )

    /**
     * The coupon variants take no connection observer, unlike the two injectors above.
     */
    fun couponMakeBetSimpleInjector() = CouponMakeBetSimpleMembersInjector(
        { app.actionDialogManager }, { app.snackbarManager }, { app.lottieConfigurator }, { BetSumFieldHelper() },
    )

    fun couponMakeBetAutoInjector() = CouponMakeBetAutoMembersInjector(
        { app.actionDialogManager }, { app.snackbarManager }, { app.lottieConfigurator }, { BetHelper() },
    )

    /**
     * Maps the promo view model class to a provider, so each call yields a new factory bound to
     * this game and bet.
     */
    private fun promoViewModels(game: SingleBetGame, bet: BetInfo) = InjectedViewModelFactory(
        mapOf(MakeBetPromoViewModel::class.java to javax.inject.Provider { MakeBetPromoViewModel(game, bet, makeBetRepository, app.resourceManager) })
    )

    /**
     * The last lambda builds the view model factory only when the fragment is injected, capturing
     * this game and bet.
     */
    fun makeBetPromoInjector(game: SingleBetGame, bet: BetInfo) = MakeBetPromoMembersInjector(
        { app.actionDialogManager }, { app.snackbarManager }, { app.lottieConfigurator }, { promoViewModels(game, bet) },
    )

    /**
     * Also takes the analytics tracker, which the non-coupon promo injector does not.
     */
    fun couponMakeBetPromoInjector(game: SingleBetGame, bet: BetInfo) = CouponMakeBetPromoMembersInjector(
        { app.actionDialogManager }, { app.analyticsTracker }, { app.snackbarManager }, { app.lottieConfigurator }, { promoViewModels(game, bet) },
    )

    /**
     * A getter, so every read makes a new factory; the view model it builds wraps the main
     * module's coupon store.
     */
    private val couponViewModels get() =
        InjectedViewModelFactory(mapOf(MakeBetCouponViewModel::class.java to javax.inject.Provider { MakeBetCouponViewModel(app.main.couponStore) }))

    /**
     * Both coupon make-bet injectors use the same resource manager and view model factory shape.
     */
    fun makeBetCouponInjector() = MakeBetCouponMembersInjector({ app.resourceManager }, { couponViewModels })

    fun couponMakeBetInjector() = CouponMakeBetMembersInjector({ app.resourceManager }, { couponViewModels })

    /** The coupon's alerts and make-bet dialog, for the screens that take a MakeBetDialogsManager. */
    val couponAlerts: CouponAlerts by lazy {
        // The dialog manager is set right after construction inside the lazy block, so it is
        // already in place when couponAlerts is first returned. The displayer takes the
        // betting-disabled use case, which follows the current remote config.
        CouponAlertDisplayer(app.isBettingDisabledUseCase).also { it.actionDialogManager = app.actionDialogManager }
    }

    /** The games of a game's category (games section). */
    val gameService by lazy { GameServiceFactory.create { GameRepositoryImpl(serviceGenerator) }.get() }
    /**
     * Private; gameService builds its own GameRepositoryImpl rather than using this one.
     */
    private val gameInfoRepository by lazy { GameInfoRepository(GameRepositoryImpl(serviceGenerator)) }
    /**
     * Both scenarios share one game info repository, and each is obtained through its factory's
     * get().
     */
    val getGameNameScenario by lazy { GetGameNameScenario_Factory.create { gameInfoRepository }.get() }
    val getGameTypeScenario by lazy { GetGameTypeScenario_Factory.create { gameInfoRepository }.get() }

    /** The bet constructor form's test settings (none in force); it reads nothing of a game. */
    private val gameTestRepository: TestRepository by lazy { TestRepository_Factory.create { GameDataRepository(serviceGenerator) }.get() }

    /**
     * The same markets repository and expanded-markets state are passed to every markets component
     * built below.
     */
    val marketsRepository by lazy { MarketsRepository(EventRepository(serviceGenerator), EventGroupRepository(serviceGenerator), MarketParser()) }
    /**
     * Created eagerly, unlike the lazy markets repository.
     */
    val expandedMarketsRepository = ExpandedMarketsRepository()

    /** The component of one game's markets screen; the features and services it only hands on are the app's plain ones. */
    fun bettingMarketsComponent(
        screenParams: BettingMarketsScreenParams,
        betEventClickListener: (BetEventModel) -> Unit,
        marketHeaderClickListener: (MarketHeaderModel) -> Unit,
    ): BettingMarketsComponent = DaggerBettingMarketsComponent.factory().create(
        coroutinesLib = object : coroutines.CoroutinesLib {}, relatedGamesFeature = object : relatedgames.RelatedGamesFeature {},
        feedFeature = feed.FeedFeature(), tipsDialogFeature = object : tips.TipsDialogFeature {}, couponFeature = object : coupon.CouponFeature {},
        draveNorFeature = object : dravenor.DraveNorFeature {}, taxFeature = object : tax.TaxFeature {},
        marketsSettingsFeature = object : marketssettings.MarketsSettingsFeature {}, marketsRepository = marketsRepository,
        getGameDetailsModelStreamUseCase = object : gamedetails.GetGameDetailsModelStreamUseCase {},
        betEventRepository = object : marketsdata.BetEventRepository {},
        bettingMarketsStateRepository = object : marketsdata.BettingMarketsStateRepository {}, resourceManager = app.resourceManager,
        expandedMarketsRepository = expandedMarketsRepository, calculatePossiblePayoutUseCase = object : payout.CalculatePossiblePayoutUseCase {},
        betInteractor = object : bet.BetInteractor {}, successBetAlertManager = object : successbet.SuccessBetAlertManager {},
        actionDialogManager = app.actionDialogManager, gamesFatmanLogger = object : gamesfatman.GamesFatmanLogger {}, screenParams = screenParams,
        betFatmanLogger = object : betfatman.BetFatmanLogger {}, errorHandler = app.errorHandler, testRepository = app.shell.testRepository,
        coefViewPrefsRepositoryProvider = object : coefview.CoefViewPrefsRepositoryProvider {}, markerParser = object : markers.MarkerParser {},
        geoInteractorProvider = object : geo.GeoInteractorProvider {}, userInteractor = app.main.userInteractor, serviceGenerator = serviceGenerator,
        gameScreenMakeBetDialogProvider = object : gamescreen.GameScreenMakeBetDialogProvider {},
        cacheTrackRepositoryProvider = object : gamescreen.CacheTrackRepositoryProvider {}, oneXDatabase = CyberStatisticModule.UnopenedDatabase(),
        currencyRepository = GeoRepository(serviceGenerator.getService(GeoApi::class)), betSettingsRepository = object : betsettings.BetSettingsRepository {},
        navBarRouter = app.navBarRouter, screensProvider = app.shell.screenFactory,
        editCouponInteractorProvider = object : betslip.EditCouponInteractorProvider {},
        cyberAnalyticsRepository = object : cyber.CyberAnalyticsRepository {}, balanceInteractor = balanceInteractor,
        userSettingsInteractor = userSettingsInteractor, connectionObserver = app.connectionObserver, betEventClickListener = betEventClickListener,
        betEventLongClickListener = {}, marketHeaderClickListener = marketHeaderClickListener, selectBetButtonListener = { _, _, _ -> },
        pinMarketListener = {}, gamesAnalytics = object : gamesanalytics.GamesAnalytics {}, isPlayersDuel = false,
        router = app.navBarRouter.getRouter(), blockPaymentNavigator = app.shell.blockPaymentNavigator,
        isBettingDisabledUseCase = app.isBettingDisabledUseCase, coefCouponHelper = object : coefcoupon.CoefCouponHelper {},
        analyticsTracker = app.analyticsTracker, profileInteractor = app.main.profileInteractor, requestParamsDataSource = requestParamsDataSource,
        applicationSettingsRepository = ApplicationSettingsRepository(app.resourceManager), makeQuickBetUseCase = object : betslip.MakeQuickBetUseCase {},
        userRepository = object : user.UserRepository {}, quickBetFeature = object : quickbet.QuickBetFeature {},
        getRemoteConfigUseCase = app.getRemoteConfigUseCase, getLocalTimeWithDiffUseCase = object : localtime.GetLocalTimeWithDiffUseCase {},
        snackbarManager = app.snackbarManager, getCommonConfigUseCase = app.registrationSecurity.getCommonConfigUseCase,
    )
}
