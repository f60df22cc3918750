package org.platform.app

import di.ComponentFactory
import javax.inject.Provider

/** The program's DI root, created once by [ApplicationLoader]. */
class AppComponent(val application: ApplicationLoader) {
    val registrationSecurity = RegistrationSecurityModule(application)

    val componentFactories: Map<Class<out ComponentFactory>, Provider<ComponentFactory>> = mapOf()
}
