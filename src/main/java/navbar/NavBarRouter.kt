/*
 * Contracts for navigation inside the main tab bar: MessageRouter is the router type each tab
 * uses, and NavBarRouter tracks the current tab, switches tabs and hands out a tab's router.
 */
package navbar

import kotlinx.coroutines.flow.Flow
import org.melvorix.ui_common.router.NavBarCommandState
import org.melvorix.ui_common.router.NavBarScreenTypes
import router.AppRouter

/** The router of the screens inside the tabs; a screen shown in a tab opens the next one on it (as the payment navigator does). */
open class MessageRouter : AppRouter()

/** The main screen's tabs: which one shows, and the router of the screens inside it. */
interface NavBarRouter {
    fun getCurrentScreenType(): NavBarScreenTypes

    fun setCurrentScreenType(screenType: NavBarScreenTypes)

    /** Shows the tab of [screenType]; with [newRootScreen] its screens start over. */
    fun navigateTo(screenType: NavBarScreenTypes, newRootScreen: Boolean)

    /** Selects the tab of [screenType] in the tab bar. */
    fun selectTab(screenType: NavBarScreenTypes)

    /**
     * Returns that tab's screens to its first one.
     */
    fun popToRoot(screenType: NavBarScreenTypes)

    fun back()

    /**
     * Tab switches arrive here as commands for the tab host to carry out.
     */
    fun observeCommands(): Flow<NavBarCommandState>

    /**
     * The router of the tab shown now; it changes with the tab.
     */
    fun getRouter(): MessageRouter

    /** Runs [command] on the router of the tab of [screenType]. */
    fun runCommand(screenType: NavBarScreenTypes, command: (MessageRouter) -> Unit)
}
