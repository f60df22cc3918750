/*
 * Declares one accessor through which an implementer hands out its FeatureDependencies.
 */
package feature.provider

import dependencies.FeatureDependencies

interface DependencyProvider {
    fun getDependencies() : FeatureDependencies
}
