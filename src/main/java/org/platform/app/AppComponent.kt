package org.platform.app

import di.ComponentFactory
import javax.inject.Provider
import navbar.NavBarRouter
import network.ServiceGenerator
import org.melvorix.client1.features.main.MainComponentFactory

/** The program's DI root, created once by [ApplicationLoader]. */
class AppComponent(val application: ApplicationLoader) {
    val startTimeMillis = System.currentTimeMillis()
    val serviceGenerator = ServiceGenerator(System.getProperty(SERVER_URL_PROPERTY) ?: DEFAULT_SERVER_URL)
    val navBarRouter = NavBarRouter()
    val main = MainModule(this)

    val componentFactories: Map<Class<out ComponentFactory>, Provider<ComponentFactory>> = mapOf(
        MainComponentFactory::class.java to Provider { main.componentFactory },
    )

    companion object {
        /** The setting that points the app at the server stand-in. */
        const val SERVER_URL_PROPERTY = "melvorix.server.url"
        const val DEFAULT_SERVER_URL = "http://127.0.0.1:8080/"
    }
}
