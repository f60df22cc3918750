/*
 * Wires the special-event search screen. The component keeps the event id, router, service
 * generator and request-params source, and builds the rest from them on demand. One anonymous
 * holder implements both SearchViewModelHolder and SearchStateHolder, so the fragment, the view
 * model callers and the state observers all get the same object. That holder builds the repository
 * and SearchViewModel lazily on first use, giving one view model per component instance.
 * Components are made only through factory(), because the constructor and the Factory class are
 * private.
 */
package special.event.search

import analytics.SpecialEventAnalytics
import app.specialevent.api.SpecialEventMainFeature
import app.sport.data.SportRepository
import betevent.BetEventRepository
import coeftype.CoefTypeFeature
import com.github.terrakok.cicerone.Router
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutinesLib
import data.SearchRepositoryImpl
import eventcore.SpecialEventCoreFeature
import events.EventGroupRepository
import events.EventRepository
import fatman.FatmanFeature
import feed.FeedFeature
import game.GameCardFeature
import game.GameEventFeature
import gameutils.GameUtilsProvider
import kotlinx.coroutines.flow.StateFlow
import lottie.LottieConfigurator
import network.ServiceGenerator
import org.melvorix.favorites.core.domain.repository.sync.SynchronizedFavoriteRepository
import org.melvorix.special_event.impl.search.presentation.SearchFragment
import org.melvorix.special_event.impl.search.presentation.SearchViewModel
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import remoteconfig.RemoteConfigFeature
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import results.ResultsFeature
import snackbar.SnackbarManager
import state.SearchState
import subscriptions.SubscriptionsRepository
import testing.TestRepository
import tracking.CacheTrackRepository
import user.UserRepository

/**
 * The search component, as Dagger would generate it from [SearchComponent] and [SearchModule]:
 * one repository over the module's sources, one view model that is both the holder of itself and
 * of its state.
 */
class DaggerSearchComponent private constructor(
    eventId: Int,
    router: Router,
    serviceGenerator: ServiceGenerator,
    requestParamsDataSource: RequestParamsDataSource,
) : SearchComponent {

    /**
     * One object implementing both interfaces keeps getViewModelHolder, getStateHolder and inject
     * pointing at a single view model. Two holder objects would each build their own.
     */
    private val holder = object : SearchViewModelHolder, SearchStateHolder {
        // Kotlin's lazy is synchronized by default, so two threads asking at once still get one
        // view model. Nothing is created until getViewModel or getState is first called.
        private val searchViewModel by lazy {
            // The repository is created inside the lazy block, so each component gets its own
            // SearchRepositoryImpl over the module's remote and local sources, and no other
            // component shares it.
            val repository = SearchRepositoryImpl(
                SearchModule.provideSearchRemoteSource(), SearchModule.provideSearchLocalSource(), serviceGenerator, requestParamsDataSource,
            )
            SearchViewModel(repository, eventId, router)
        }

        override fun getViewModel(): SearchViewModel = searchViewModel

        // Reading the state also builds the view model if needed, so an observer that arrives
        // before the fragment still sees the same instance.
        override fun getState(): StateFlow<SearchState> = searchViewModel.getState()
    }

    override fun getViewModelHolder(): SearchViewModelHolder = holder

    override fun getStateHolder(): SearchStateHolder = holder

    override fun inject(fragment: SearchFragment) {
        // The fragment receives the holder rather than the view model, so injecting does not by
        // itself create the view model.
        fragment.viewModelHolder = holder
    }

    private class Factory : SearchComponent.Factory {
        override fun createComponent(
            gameCardFeature: GameCardFeature,
            resultsFeature: ResultsFeature,
            coroutinesLib: CoroutinesLib,
            fatmanFeature: FatmanFeature,
            feedFeature: FeedFeature,
            remoteConfigFeature: RemoteConfigFeature,
            specialEventCoreFeature: SpecialEventCoreFeature,
            specialEventMainFeature: SpecialEventMainFeature,
            gameEventFeature: GameEventFeature,
            coefTypeFeature: CoefTypeFeature,
            screenName: String,
            eventId: Int,
            router: Router,
            specialEventAnalytics: SpecialEventAnalytics,
            cacheTrackRepository: CacheTrackRepository,
            betEventRepository: BetEventRepository,
            eventRepository: EventRepository,
            eventGroupRepository: EventGroupRepository,
            sportRepository: SportRepository,
            subscriptionsRepository: SubscriptionsRepository,
            synchronizedFavoriteRepository: SynchronizedFavoriteRepository,
            requestParamsDataSource: RequestParamsDataSource,
            serviceGenerator: ServiceGenerator,
            connectionObserver: ConnectionObserver,
            userRepository: UserRepository,
            tokenRefresher: TokenRefresher,
            profileRepository: ProfileRepository,
            gameUtilsProvider: GameUtilsProvider,
            resourceManager: ResourceManager,
            testRepository: TestRepository,
            lottieConfigurator: LottieConfigurator,
            snackbarManager: SnackbarManager,
        ): SearchComponent = DaggerSearchComponent(eventId, router, serviceGenerator, requestParamsDataSource)
    }

    companion object {
        /**
         * Each call returns a new factory, and each createComponent call returns a new component
         * with its own holder and view model.
         */
        fun factory(): SearchComponent.Factory = Factory()
    }
}
