package org.platform.app

import android.app.Application
import di.ComponentFactory
import dependencies.DependenciesProvider
import di.ComponentFactoryProvider
import javax.inject.Provider

class ApplicationLoader : Application(), ComponentFactoryProvider, DependenciesProvider {

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        appComponent = AppComponent(this)
    }

    override fun dependencies(): Any = appComponent.accountFeatures

    override fun getComponentFactories(): Map<Class<out ComponentFactory>, Provider<ComponentFactory>> =
        appComponent.componentFactories

    companion object {
        private lateinit var instance: ApplicationLoader

        @JvmStatic
        fun instance(): ApplicationLoader = instance
    }
}
