/*
 * Contract for turning a link into a Cicerone fragment screen that shows that page.
 */
package rulesprovider

import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The rules page at a link. */
interface RulesScreenProvider {
    fun getRulesScreen(link: String): FragmentScreen
}
