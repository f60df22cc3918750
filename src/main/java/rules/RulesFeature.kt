package rules

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.cyber.section.impl.rules.presentation.RulesWebFragment

/** The rules screens: a rules page of the site, under a title. */
class RulesFeature {
    private val rulesScreenFactory = RulesScreenFactory()

    fun getRulesScreenFactory(): RulesScreenFactory = rulesScreenFactory
}

class RulesScreenFactory {
    fun getRulesWebScreen(titleResId: Int, url: String, showNavBar: Boolean, projectId: Int): Screen =
        FragmentScreen { RulesWebFragment.newInstance(titleResId, url, showNavBar, projectId) }
}
