/*
 * Keeps the dependencies that stay the same for every search screen and builds a SearchComponent
 * on request. The constructor collects feature APIs, repositories and helpers. createComponent
 * adds one screen's router, eventId, screenName and SpecialEventCoreFeature, then forwards
 * everything to DaggerSearchComponent.factory() by named argument. Nothing is cached here, so each
 * call asks that factory for a new component.
 */
package special.event.search

import analytics.SpecialEventAnalytics
import di.ComponentFactory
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

/**
 * Implements ComponentFactory. Each property is only read in createComponent, where it is passed
 * on unchanged. SpecialEventCoreFeature is missing from this list on purpose of the call shape: it
 * arrives per call together with the screen values.
 */
internal class SearchFeatureFactory(
    private val coroutinesLib: CoroutinesLib,
    private val fatmanFeature: FatmanFeature,
    private val specialEventAnalytics: SpecialEventAnalytics,
    private val feedFeature: FeedFeature,
    private val cacheTrackRepository: CacheTrackRepository,
    private val betEventRepository: BetEventRepository,
    private val eventRepository: EventRepository,
    private val eventGroupRepository: EventGroupRepository,
    private val sportRepository: SportRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val synchronizedFavoriteRepository: SynchronizedFavoriteRepository,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val serviceGenerator: ServiceGenerator,
    private val connectionObserver: ConnectionObserver,
    private val userRepository: UserRepository,
    private val tokenRefresher: TokenRefresher,
    private val profileRepository: ProfileRepository,
    private val gameCardFeature: GameCardFeature,
    private val resultsFeature: ResultsFeature,
    private val remoteConfigFeature: RemoteConfigFeature,
    private val gameUtilsProvider: GameUtilsProvider,
    private val resourceManager: ResourceManager,
    private val testRepository: TestRepository,
    private val lottieConfigurator: LottieConfigurator,
    private val specialEventMainFeature: SpecialEventMainFeature,
    private val gameEventFeature: GameEventFeature,
    private val coefTypeFeature: CoefTypeFeature,
    private val snackbarManager: SnackbarManager,
) : ComponentFactory {

    // Takes the four values that can vary from one call to the next. Everything else comes from
    // the constructor, so two calls on one factory share the same repositories, features and
    // helpers and differ only in these arguments.
    fun createComponent(
        router: Router,
        eventId: Int,
        screenName: String,
        specialEventCoreFeature: SpecialEventCoreFeature,
    ): SearchComponent {
        // The named arguments match the 32 parameters of SearchComponent.Factory.createComponent
        // one to one. 28 come from constructor properties and 4 from this method. Because the
        // arguments are named, their order is free. A parameter added to that Factory needs both a
        // new property here and a new argument in this call.
        return DaggerSearchComponent.factory().createComponent(
            gameCardFeature = gameCardFeature,
            resultsFeature = resultsFeature,
            coroutinesLib = coroutinesLib,
            fatmanFeature = fatmanFeature,
            feedFeature = feedFeature,
            remoteConfigFeature = remoteConfigFeature,
            specialEventCoreFeature = specialEventCoreFeature,
            specialEventMainFeature = specialEventMainFeature,
            gameEventFeature = gameEventFeature,
            coefTypeFeature = coefTypeFeature,
            screenName = screenName,
            eventId = eventId,
            router = router,
            specialEventAnalytics = specialEventAnalytics,
            cacheTrackRepository = cacheTrackRepository,
            betEventRepository = betEventRepository,
            eventRepository = eventRepository,
            eventGroupRepository = eventGroupRepository,
            sportRepository = sportRepository,
            subscriptionsRepository = subscriptionsRepository,
            synchronizedFavoriteRepository = synchronizedFavoriteRepository,
            requestParamsDataSource = requestParamsDataSource,
            serviceGenerator = serviceGenerator,
            connectionObserver = connectionObserver,
            userRepository = userRepository,
            tokenRefresher = tokenRefresher,
            profileRepository = profileRepository,
            gameUtilsProvider = gameUtilsProvider,
            resourceManager = resourceManager,
            testRepository = testRepository,
            lottieConfigurator = lottieConfigurator,
            snackbarManager = snackbarManager,
        )
    }
}
