/*
 * Creates the app's shared services one time each and hands itself to the feature modules, which
 * reach back for what they need. Property initialisers run from top to bottom, so the eager fields
 * (registrationSecurity, accountFeatures, userComponentFactory, navBarRouter, main, shell) are
 * each built while the fields below them are still unset. Lazy properties are built on first read.
 * Feature component factories are exposed as a class-keyed map of Providers, so a module is
 * reached only when a caller asks for its factory.
 */
package org.platform.app

import alerts.pipe.di.AlertsPipeFeatureComponentProvider
import alerts.pipe.di.UserAgreementAlertsComponentProvider
import coroutines.AppCoroutineDispatchers
import coroutines.CoroutineDispatchers
import di.ComponentFactory
import dialog.fields.ActionDialogManager
import javax.inject.Provider
import lottie.LottieConfigurator
import navbar.NavBarRouterImpl
import network.ServiceGenerator
import org.melvorix.client1.features.main.MainComponentFactory
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.ErrorHandlerImpl
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.internet.ConnectionObserverImpl
import remoteconfig.RemoteConfig
import resources.ResourceManager
import resources.ResourceManagerImpl
import snackbar.SnackbarManager
import snackbar.SnackbarManagerImpl
import utils.icons.IconUrls

/** The program's DI root, created once by [ApplicationLoader]; the shared services, one each. */
class AppComponent(val application: ApplicationLoader) {
    /**
     * Built first, so anything its constructor reads from this component finds every later field
     * not yet initialised.
     */
    val registrationSecurity = RegistrationSecurityModule(this)

    /**
     * Wall-clock time, captured once when the component is constructed.
     */
    val startTimeMillis = System.currentTimeMillis()

    /**
     * Each service in this group is created on first read and then reused for the life of the
     * component.
     */
    val resourceManager: ResourceManager by lazy { ResourceManagerImpl(application) }
    val snackbarManager: SnackbarManager by lazy { SnackbarManagerImpl() }
    val coroutineDispatchers: CoroutineDispatchers by lazy { AppCoroutineDispatchers() }
    val connectionObserver: ConnectionObserver by lazy { ConnectionObserverImpl(application) }
    val lottieConfigurator: LottieConfigurator by lazy { LottieConfigurator() }
    val actionDialogManager: ActionDialogManager by lazy { ActionDialogManager() }
    /** The server's address is the image host's too (IconUrls). */
    val serviceGenerator: ServiceGenerator by lazy {
        // On first read, this builds the generator with the shell's signing interceptor and sets
        // the global icon host to the base URL with trailing slashes trimmed. It must not be read
        // before the shell field is assigned.
        ServiceGenerator(application, listOf(shell.signingInterceptor)).also { IconUrls.host = it.baseUrl.trimEnd('/') }
    }
    val errorHandler: ErrorHandler by lazy { ErrorHandlerImpl(resourceManager) }
    val analyticsTracker: AnalyticsTracker by lazy { AnalyticsTracker() }

    /** The remote settings now in force; the plain defaults until something replaces them. */
    var remoteConfig: RemoteConfig = RemoteConfig()
    /**
     * The use case wraps a lambda that reads the remoteConfig var on every call, so a later
     * assignment takes effect without a rebuild.
     */
    val getRemoteConfigUseCase: GetRemoteConfigUseCase by lazy { GetRemoteConfigUseCase { remoteConfig } }
    /**
     * This builds on the use case above, so it also follows the current remoteConfig.
     */
    val isBettingDisabledUseCase: IsBettingDisabledUseCase by lazy { IsBettingDisabledUseCase(getRemoteConfigUseCase) }
    /**
     * Constructed before navBarRouter, main and shell exist; its getters and lazy members reach
     * them only when they are read later.
     */
    val accountFeatures = AccountFeatures(this)
    val userComponentFactory = UserComponentFactory(this)

    /** The games', line's and sale's calls go with the signed-in user's session; with none they fail as unauthorized. */
    val tokenRefresher: com.melvorix.onexuser.domain.managers.TokenRefresher by lazy { main.userInteractor }
    /**
     * Lazy, so its reads of serviceGenerator and tokenRefresher wait until the module is first
     * used.
     */
    val bettingGames by lazy { BettingGamesModule(this) }
    val promoCasino by lazy { PromoCasinoModule(this) }
    /**
     * Eager; both the account features and the betting module ask it for the current tab's router.
     */
    val navBarRouter = NavBarRouterImpl()
    /**
     * Must be assigned before tokenRefresher, profile or prefs users are first read, since those
     * read main.
     */
    val main = MainModule(this)
    val shell = ShellModule(this)

    /**
     * Each Provider reads its module only when it is invoked, so cyberStatistic, declared below,
     * is not touched by building this map.
     */
    val componentFactories: Map<Class<out ComponentFactory>, Provider<ComponentFactory>> = mapOf(
        MainComponentFactory::class.java to Provider { main.componentFactory },
        AlertsPipeFeatureComponentProvider::class.java to Provider { main.alertsPipeFeatureComponentProvider },
        UserAgreementAlertsComponentProvider::class.java to Provider { main.userAgreementAlertsComponentProvider },
        app.cyber.di.CyberCalendarComponentFactoryImpl::class.java to Provider { cyberStatistic.cyberCalendarComponentFactory },
        app.stage.di.StageNetComponentFactoryImpl::class.java to Provider { cyberStatistic.stageNetComponentFactory },
        special.event.search.SearchFeatureFactory::class.java to Provider { promoCasino.searchFeatureFactory },
    )
    /**
     * Lazy, so it is built only when one of the cyber factories above is requested.
     */
    val cyberStatistic: CyberStatisticModule by lazy { CyberStatisticModule(this) }
}
