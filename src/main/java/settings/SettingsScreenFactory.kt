/*
 * Makes Cicerone fragment screens for settings. One is the main settings fragment, built only when
 * a navigator opens it. The other is a generic feature screen named "Cashback".
 */
package settings

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melvorix.settings.impl.presentation.MainSettingsFragment

/** The settings screens, for the screen factory and the games navigator. */
class SettingsScreenFactory {
    @Suppress("UNUSED_PARAMETER")
    fun settingsScreen(checkShowTips: Boolean): FragmentScreen = FragmentScreen { MainSettingsFragment() }

    /** The cashback screen; not in this part of the program (feature screen). */
    @Suppress("UNUSED_PARAMETER")
    fun cashbackScreen(fromCasino: Boolean): FragmentScreen = featurescreens.FeatureScreenFragment.screen("Cashback")
}
