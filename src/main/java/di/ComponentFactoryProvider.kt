/*
 * Declares a map from each factory type to a Provider of that factory.
 */
package di

import javax.inject.Provider

/** Implemented by the Application: the component factories of the features, by factory type. */
interface ComponentFactoryProvider {
    fun getComponentFactories(): Map<Class<out ComponentFactory>, Provider<ComponentFactory>>
}
