/*
 * Defines the component for a special event's search screen. It exposes a view model holder and a
 * state holder and injects a SearchFragment. Its Factory takes feature APIs, repositories, helpers
 * and per-screen values. SearchFeatureFactory calls it through DaggerSearchComponent.factory()
 * with named arguments, so a parameter added here must also be passed there.
 */
package special.event.search

import analytics.SpecialEventAnalytics
import coroutines.CoroutinesLib
import betevent.BetEventRepository
import coeftype.CoefTypeFeature
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.managers.TokenRefresher
import eventcore.SpecialEventCoreFeature
import app.specialevent.api.SpecialEventMainFeature
import events.EventGroupRepository
import events.EventRepository
import fatman.FatmanFeature
import feed.FeedFeature
import game.GameCardFeature
import game.GameEventFeature
import gameutils.GameUtilsProvider
import lottie.LottieConfigurator
import network.ServiceGenerator
import org.melvorix.favorites.core.domain.repository.sync.SynchronizedFavoriteRepository
import org.melvorix.special_event.impl.search.presentation.SearchFragment
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import remoteconfig.RemoteConfigFeature
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import results.ResultsFeature
import com.github.terrakok.cicerone.Router
import snackbar.SnackbarManager
import app.sport.data.SportRepository
import subscriptions.SubscriptionsRepository
import testing.TestRepository
import tracking.CacheTrackRepository
import user.UserRepository

interface SearchComponent {

    /**
     * Returns the holder typed on SearchViewModel and SearchState.
     */
    fun getViewModelHolder(): SearchViewModelHolder

    /**
     * Returns the StateHolder typed on SearchState.
     */
    fun getStateHolder(): SearchStateHolder

    /**
     * Fills the dependencies of the given SearchFragment from this component.
     */
    fun inject(fragment: SearchFragment)

    interface Factory {
        // Every argument is non-nullable. SearchFeatureFactory passes screenName, eventId, router
        // and specialEventCoreFeature from each createComponent call, and the other 28 arguments
        // from its own constructor properties.
        fun createComponent(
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
        ): SearchComponent
    }
}
