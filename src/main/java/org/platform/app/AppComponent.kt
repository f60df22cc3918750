package org.platform.app

import di.ComponentFactory
import javax.inject.Provider

/** The program's DI root, created once by [ApplicationLoader]. */
class AppComponent(val application: ApplicationLoader) {
    val serviceGenerator = network.ServiceGenerator()
    val tokenRefresher = com.melvorix.onexuser.domain.managers.TokenRefresher()
    val bettingGames by lazy { BettingGamesModule(serviceGenerator, tokenRefresher) }
    val promoCasino by lazy { PromoCasinoModule(serviceGenerator) }

    val componentFactories: Map<Class<out ComponentFactory>, Provider<ComponentFactory>> = mapOf()
}
