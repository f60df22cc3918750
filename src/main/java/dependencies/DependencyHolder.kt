/*
 * Declares how feature dependency providers are looked up by class.
 */
package dependencies

import javax.inject.Provider

/** The Application hands feature dependencies (e.g. component factories) out by their class. */
interface DependencyHolder {
    fun dependencies(): Map<Class<*>, Provider<Any>>
}
