package org.platform.app

import android.app.Application
import androidx.work.Configuration
import di.ComponentFactory
import di.ComponentFactoryProvider
import javax.inject.Provider

class ApplicationLoader : Application(), ComponentFactoryProvider, Configuration.Provider {

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        appComponent = AppComponent(this)
    }

    /** WorkManager starts on demand with the default configuration. */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun getComponentFactories(): Map<Class<out ComponentFactory>, Provider<ComponentFactory>> =
        appComponent.componentFactories

    companion object {
        private lateinit var instance: ApplicationLoader

        @JvmStatic
        fun instance(): ApplicationLoader = instance
    }
}
