package org.platform.app

import app.alternative.AlternativeInfoInteractor
import app.alternative.AlternativeInfoRepositoryImpl
import app.evdevel.BetGameShopFactory
import app.favorites.FavoritesRepository
import app.sale.SaleComponent
import app.sale.SaleComponentApi
import app.evdevel.PromoGamesComponent
import app.evdevel.PromoGamesControlFactory
import app.evdevel.PromoGamesHolderFactory
import app.evdevel.PromoGamesInfoFactory
import app.evdevel.PromoGamesToolbarFactory
import casino.navigation.impl.CasinoCiceroneWrapper
import dali.PromoDaliRes
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesControlViewModel
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesHolderViewModel
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesInfoViewModel
import org.melvorix.bonus_games.impl.core.presentation.holder.PromoGamesToolbarViewModel
import org.melvorix.bonus_games.impl.core.presentation.shop_dialog.BetGameShopViewModel
import com.github.terrakok.cicerone.Cicerone
import dependencies.ReferralDependencies
import android.content.Context
import di.BackgroundVideoComponent
import di.BackgroundVideoComponentFactory
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import dravenor.sale.di.SaleDialogComponent
import dravenor.sale.di.SaleDialogComponents
import network.ServiceGenerator
import org.melvorix.dravenor.domain.model.HistoryItemModel
import org.melvorix.dravenor.sale.presentation.HistoryItemToSaleTransformer
import org.melvorix.background_video.impl.domain.usecases.BackgroundVideoFileUseCase
import org.melvorix.background_video.impl.domain.usecases.BackgroundVideoPreviewUseCase
import org.melvorix.background_video.impl.domain.usecases.BackgroundVideoUrnUseCase
import org.melvorix.background_video.impl.presentation.BackgroundVideoApi
import org.melvorix.background_video.impl.presentation.BackgroundVideoViewModel
import repository.BackgroundVideoRepositoryImpl
import referral.api.ReferralApi
import referral.datasource.ReferralConfig
import referral.di.ReferralComponents
import referral.di.ReferralsFilterComponent
import routing.Router

/** The DI root's part for promo games, casino navigation, background video, sale, referral, search. */
class PromoCasinoModule(val app: AppComponent) : ReferralDependencies {
    private val serviceGenerator: ServiceGenerator get() = app.serviceGenerator

    /** The referral filter screen's graph; the partner is the app's own (ref 1). */
    val referralComponent: ReferralsFilterComponent by lazy {
        ReferralComponents.builder().create(this, app.resourceManager, serviceGenerator.getService(ReferralApi::class), serviceGenerator, ReferralConfig(1))
    }

    /** The casino section's own navigation: its router and the holder its container's navigator sits in. */
    val casinoCicerone by lazy { CasinoCiceroneWrapper(Cicerone.create(Router())) }

    /** The casino screens that the app opens, the category ones titled by CategoryScreenMapper. */
    val casinoScreenFactory: org.melvorix.casino.navigation.CasinoScreenFactory by lazy {
        casino.navigation.impl.CasinoScreenFactory(categoryScreenMapper)
    }
    val categoryScreenMapper by lazy { casino.navigation.impl.CategoryScreenMapper(app.resourceManager) }

    /** The promo games' router and the holder of the navigator that runs it. */
    val bonusGamesCicerone by lazy { Cicerone.create(navigation.BonusGamesRouter()) }

    /** A promo game's graph, its view models made through the app.evdevel factories. */
    val promoGamesComponent: PromoGamesComponent by lazy {
        val holder = PromoGamesHolderFactory.create { handle ->
            PromoGamesHolderViewModel(bonusGamesCicerone.router, handle, PromoDaliRes(org.melvorix.client1.R.color.promo_game_background))
        }.get()
        val info = PromoGamesInfoFactory.create(::PromoGamesInfoViewModel).get()
        val toolbar = PromoGamesToolbarFactory.create(::PromoGamesToolbarViewModel).get()
        val control = PromoGamesControlFactory.create(::PromoGamesControlViewModel).get()
        val shop = BetGameShopFactory.create(::BetGameShopViewModel).get()
        object : PromoGamesComponent {
            override fun holderCreator() = holder
            override fun infoCreator() = info
            override fun toolbarCreator() = toolbar
            override fun controlCreator() = control
            override fun shopCreator() = shop
        }
    }

    /** The background-video service's graph: one repository for the videos in use, one for updates. */
    val backgroundVideoComponentFactory = BackgroundVideoComponentFactory {
        val preferences = app.application.getSharedPreferences("background_video", Context.MODE_PRIVATE)
        val start = BackgroundVideoRepositoryImpl(serviceGenerator, File(app.application.filesDir, "background_video"), preferences)
        val update = BackgroundVideoRepositoryImpl(serviceGenerator, File(app.application.filesDir, "background_video_update"), preferences)
        val viewModel = BackgroundVideoViewModel(
            serviceGenerator.getService(BackgroundVideoApi::class), BackgroundVideoUrnUseCase(start, update),
            BackgroundVideoFileUseCase(start, update), BackgroundVideoPreviewUseCase(start, update), Dispatchers.IO,
        )
        object : BackgroundVideoComponent {
            override fun viewModel() = viewModel
        }
    }

    /** What the Application hands out as a DependencyHolder. */
    val dependencies: Map<Class<*>, Provider<Any>> =
        mapOf(BackgroundVideoComponentFactory::class.java to Provider { backgroundVideoComponentFactory })

    /** The sale dialog's graph for one bet of the history. */
    fun saleDialogComponent(item: HistoryItemModel): SaleDialogComponent = SaleDialogComponents.builder().create(
        app.resourceManager, item, false, HistoryItemToSaleTransformer(serviceGenerator, app.tokenRefresher), 0.0, app.connectionObserver,
    )

    /** The same dialog's graph as app.sale's SaleComponent builds it. */
    fun saleComponent(item: HistoryItemModel): SaleComponentApi = SaleComponent.builder().build(
        app.resourceManager, item, false, HistoryItemToSaleTransformer(serviceGenerator, app.tokenRefresher), 0.0, app.connectionObserver,
    )

    /** The special-event core module's entry point, as its screens hand it on. */
    val specialEventCoreFeature = object : eventcore.SpecialEventCoreFeature {}

    /** The special-event search screens' shared graph; the features and stores it only hands on are plain markers. */
    internal val searchFeatureFactory by lazy {
        special.event.search.SearchFeatureFactory(
            coroutinesLib = object : coroutines.CoroutinesLib {}, fatmanFeature = object : fatman.FatmanFeature {},
            specialEventAnalytics = object : analytics.SpecialEventAnalytics {}, feedFeature = feed.FeedFeature(),
            cacheTrackRepository = object : tracking.CacheTrackRepository {}, betEventRepository = object : betevent.BetEventRepository {},
            eventRepository = events.EventRepository(serviceGenerator), eventGroupRepository = events.EventGroupRepository(serviceGenerator),
            sportRepository = object : app.sport.data.SportRepository {}, subscriptionsRepository = object : subscriptions.SubscriptionsRepository {},
            synchronizedFavoriteRepository = object : org.melvorix.favorites.core.domain.repository.sync.SynchronizedFavoriteRepository {},
            requestParamsDataSource = requestparams.RequestParamsDataSource(), serviceGenerator = serviceGenerator,
            connectionObserver = app.connectionObserver, userRepository = object : user.UserRepository {}, tokenRefresher = app.tokenRefresher,
            profileRepository = object : com.melvorix.onexuser.data.profile.ProfileRepository {}, gameCardFeature = object : game.GameCardFeature {},
            resultsFeature = object : results.ResultsFeature {}, remoteConfigFeature = object : remoteconfig.RemoteConfigFeature {},
            gameUtilsProvider = object : gameutils.GameUtilsProvider {}, resourceManager = app.resourceManager,
            testRepository = object : testing.TestRepository {
                override fun isTestGeoEnabled() = false
                override fun getTestGeo() = ""
                override fun valueWithExtendedBonus() = false
            }, lottieConfigurator = app.lottieConfigurator,
            specialEventMainFeature = object : app.specialevent.api.SpecialEventMainFeature {}, gameEventFeature = object : game.GameEventFeature {},
            coefTypeFeature = object : coeftype.CoefTypeFeature {}, snackbarManager = app.snackbarManager,
        )
    }

    val promoSettingsRepository by lazy {
        org.melvorix.promo.impl.settings.data.PromoSettingsRepository(serviceGenerator, requestparams.RequestParamsDataSource())
    }

    /** The match rows' favourite stars, saved for the signed-in user (the session that the main screen syncs favourites with). */
    val favoritesRepository by lazy { FavoritesRepository(serviceGenerator, app.main.userInteractor) }

    val ticketWinnersRepository by lazy { promo.winners.TicketWinnersRepository(serviceGenerator, requestparams.RequestParamsDataSource()) }

    /** The promo screen's view model, opening its rows on the router of the tab shown. */
    fun promoSettingsViewModel() = org.melvorix.promo.impl.settings.presentation.PromoSettingsViewModel(
        promoSettingsRepository, app.navBarRouter.getRouter(), app.shell.screenFactory,
    )

    val alternativeInfoInteractor by lazy { AlternativeInfoInteractor(AlternativeInfoRepositoryImpl(serviceGenerator)) }
}
