/*
 * Adds four navigation commands to Cicerone's router, for navigators that keep one back stack per
 * tab. Each command carries a screen and a chain key that defaults to the screen's own screenKey.
 * Each router method wraps the screen in its command and passes it to executeCommands.
 */
package routing

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/** Opens [screen] on top, with its back stack entry named [screenKey]. */
data class Forward(val screen: Screen, val screenKey: String = screen.screenKey) : Command

/** Goes back to the chain (back stack) named [screenKey]. */
data class BackTo(val screen: Screen, val screenKey: String = screen.screenKey) : Command

/** Brings back the saved chain named [screenKey] as the new root chain. */
data class NewRootChain(val screen: Screen, val screenKey: String = screen.screenKey) : Command

/** Saves the current chain under [screenKey] so another one can take its place. */
data class ReplaceChain(val screen: Screen, val screenKey: String = screen.screenKey) : Command

/** Cicerone's router with the commands of containers that keep one chain per tab. */
class Router : com.github.terrakok.cicerone.Router() {
    /**
     * No key is passed here, so every chain these methods open, find, restore or save is named
     * after the screen's screenKey.
     */
    fun forward(screen: Screen) = executeCommands(Forward(screen))

    fun backToChain(screen: Screen) = executeCommands(BackTo(screen))

    fun newRootChain(screen: Screen) = executeCommands(NewRootChain(screen))

    fun replaceChain(screen: Screen) = executeCommands(ReplaceChain(screen))
}
