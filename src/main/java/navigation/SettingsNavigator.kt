/*
 * The router is asked for on every call, so each screen opens on whatever router the lambda gives
 * at that moment.
 */
package navigation

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** Opens the screens that the settings list leads to. */
class SettingsNavigator(private val router: () -> Router) {
    fun open(screen: FragmentScreen) = router().navigateTo(screen)
}
