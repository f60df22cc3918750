package org.platform.app

import android.app.Application
import componentprovider.BaseComponentProvider
import di.ComponentFactory
import di.ComponentFactoryProvider
import javax.inject.Provider

class ApplicationLoader : Application(), ComponentFactoryProvider, BaseComponentProvider {

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        appComponent = AppComponent(this)
    }

    override fun getComponentFactories(): Map<Class<out ComponentFactory>, Provider<ComponentFactory>> =
        appComponent.componentFactories

    override fun componentProviders(): Map<Class<*>, Provider<out Any>> = appComponent.registrationSecurity.componentProviders

    companion object {
        private lateinit var instance: ApplicationLoader

        @JvmStatic
        fun instance(): ApplicationLoader = instance
    }
}
