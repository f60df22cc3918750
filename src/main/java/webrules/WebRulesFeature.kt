package webrules

import org.melvorix.cyber.section.impl.rules.presentation.RulesWebFragment
import screens.AppScreen

/** A web page of the site under a title, shown by the rules' web screen. */
class WebRulesFeature {
    fun webViewScreen(): WebRulesFeature = this

    fun getWebViewFragment(titleResID: Int, url: String): AppScreen =
        AppScreen { RulesWebFragment.newInstance(titleResID, url, true, 0) }
}
