/*
 * Returns the support menu as a FeatureScreenFragment screen made from the name "SupportMenu".
 */
package supportmenu

import featurescreens.FeatureScreenFragment
import screens.AppScreen

/** The support menu screen; not in this part of the program (feature screen). */
class SupportMenuScreenFactory {
    fun supportMenuScreen(showNavBar: Boolean): AppScreen = FeatureScreenFragment.screen("SupportMenu")
}
