/*
 * Builds Cicerone fragment screens that show a rules web page in RulesWebFragment. RulesFeature
 * holds one RulesScreenFactory and hands out that same instance from all three of its getters.
 * Each factory method returns a screen whose fragment gets a title resource, a url, a nav-bar flag
 * and a project id.
 */
package rules

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.rules.presentation.RulesWebFragment
import rulesparams.RulesParams

/** The rules screens: a rules page of the site, under a title. */
class RulesFeature {
    /**
     * This is created once per RulesFeature, so every getter returns the same object.
     */
    private val rulesScreenFactory = RulesScreenFactory()

    fun getRulesScreenFactory(): RulesScreenFactory = rulesScreenFactory

    fun rulesScreen(): RulesScreenFactory = rulesScreenFactory

    fun urlRulesScreen(): RulesScreenFactory = rulesScreenFactory
}

class RulesScreenFactory {
    /**
     * The lambda runs only when a navigator applies the screen, so a new fragment is built on each
     * use, not here.
     */
    fun getRulesWebScreen(titleResId: Int, url: String, showNavBar: Boolean, projectId: Int): Screen =
        FragmentScreen { RulesWebFragment.newInstance(titleResId, url, showNavBar, projectId) }

    /** The page at [link], under the plain rules title. */
    fun create(link: String): FragmentScreen = getRulesUrlScreen(link)

    fun getRulesUrlScreen(url: String): FragmentScreen =
        FragmentScreen { RulesWebFragment.newInstance(R.string.rules, url, true, 0) }

    /** The rule's own url when it has one, else the rules page named by its id. */
    fun getScreen(
        params: RulesParams,
        titleResId: Int,
        showToolbar: Boolean,
        showNavBar: Boolean,
        fromCasino: Boolean,
        fullScreen: Boolean,
    ): FragmentScreen {
        // An empty url falls back to a path built from the id: ruleId "12" gives "rules/12", while
        // a non-empty url is used as it is.
        val url = params.url.ifEmpty { "rules/" + params.ruleId }
        return FragmentScreen { RulesWebFragment.newInstance(titleResId, url, showNavBar, 0) }
    }
}
