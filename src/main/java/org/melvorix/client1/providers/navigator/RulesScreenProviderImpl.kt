/*
 * Provides rules screens by delegating to the factory that RulesFeature supplies.
 */
package org.melvorix.client1.providers.navigator

import rules.RulesFeature
import rulesprovider.RulesScreenProvider
import com.github.terrakok.cicerone.androidx.FragmentScreen

class RulesScreenProviderImpl(
    private val rulesFeature: RulesFeature
) : RulesScreenProvider {

    /**
     * The factory is fetched on every call, and the link goes to create unchanged.
     */
    override fun getRulesScreen(link: String): FragmentScreen = rulesFeature.getRulesScreenFactory().create(link)
}
