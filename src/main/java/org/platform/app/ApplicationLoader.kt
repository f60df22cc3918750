/*
 * Serves as the application entry point. In onCreate it records itself as the static instance,
 * builds the single AppComponent, and starts the background video service for the main screen.
 * Every provider interface answers from that component: dependencies merge promoCasino's class map
 * with the account features, and factories and component providers come from the component and its
 * registration security module.
 */
package org.platform.app

import android.app.Application
import androidx.work.Configuration
import componentprovider.BaseComponentProvider
import dependencies.DependencyHolder
import di.ComponentFactory
import dependencies.DependenciesProvider
import di.ComponentFactoryProvider
import feature.provider.DependencyProvider
import javax.inject.Provider
import org.melvorix.background_video.impl.presentation.BackgroundVideoService
import params.DownloadBackgroundServiceParams

class ApplicationLoader : Application(), ComponentFactoryProvider, DependencyHolder, DependenciesProvider, Configuration.Provider, BaseComponentProvider, DependencyProvider {

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        // Assigned before the component is built, so code running during AppComponent's
        // construction can already call instance().
        instance = this
        appComponent = AppComponent(this)
        BackgroundVideoService.start(this, DownloadBackgroundServiceParams(BackgroundVideoService.MAIN_SCREEN))
    }

    /** WorkManager starts on demand with the default configuration. */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    /** The features' dependencies by class, which are also the authenticator's dependencies. */
    override fun dependencies(): AppDependencies = AppDependencies(appComponent.promoCasino.dependencies, appComponent.accountFeatures)

    /**
     * Each call builds a new AppDependencies wrapper around the component's shared map and account
     * features.
     */
    override fun getDependencies(): AppDependencies = dependencies()

    override fun getComponentFactories(): Map<Class<out ComponentFactory>, Provider<ComponentFactory>> =
        appComponent.componentFactories

    /**
     * The map comes from the registration security module, which is created first in AppComponent.
     */
    override fun componentProviders(): Map<Class<*>, Provider<out Any>> = appComponent.registrationSecurity.componentProviders

    companion object {
        /**
         * Declared lateinit, so calling instance() before onCreate throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: ApplicationLoader

        @JvmStatic
        fun instance(): ApplicationLoader = instance
    }
}
