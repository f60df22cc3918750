/*
 * Keeps one Cicerone per tab, made on first use and keyed by the tab's tag, and a state flow of
 * the last tab command. Every tab switch goes through navigateTo, which sets the current tab,
 * reports its router and then emits the command; getRouter and back act on whichever tab is
 * current.
 */
package navbar

import com.github.terrakok.cicerone.Cicerone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.melvorix.ui_common.router.NavBarCommandState
import org.melvorix.ui_common.router.NavBarScreenTypes

/** One router per tab of the main tab bar, the current tab, and the commands that switch tabs. */
class NavBarRouterImpl : NavBarRouter {
    /**
     * Keyed by tag, so screen types sharing a tag share one router.
     */
    private val ciceroneByTag = mutableMapOf<String, Cicerone<MessageRouter>>()
    private var currentScreenType: NavBarScreenTypes = NavBarScreenTypes.Popular()
    /**
     * A state flow keeps only the latest command, so a late collector still gets it; it starts as
     * Popular with a new root.
     */
    private val commands = MutableStateFlow(NavBarCommandState(currentScreenType, newRootScreen = true))

    /** The tab's router with the holder its host fragment sets its navigator on. */
    fun cicerone(screenType: NavBarScreenTypes): Cicerone<MessageRouter> =
        ciceroneByTag.getOrPut(screenType.tag) { Cicerone.create(MessageRouter()) }

    override fun getCurrentScreenType(): NavBarScreenTypes = currentScreenType

    override fun setCurrentScreenType(screenType: NavBarScreenTypes) = navigateTo(screenType, false)

    /** Told the router of the tab shown, as each tab is shown. */
    var onCurrentRouter: (MessageRouter) -> Unit = {}

    override fun navigateTo(screenType: NavBarScreenTypes, newRootScreen: Boolean) {
        currentScreenType = screenType
        // The listener gets the new router before collectors see the command.
        onCurrentRouter(getRouter())
        commands.value = NavBarCommandState(screenType, newRootScreen)
    }

    override fun selectTab(screenType: NavBarScreenTypes) = navigateTo(screenType, false)

    /**
     * backTo(null) returns to the tab's root screen, for any tab, not only the current one.
     */
    override fun popToRoot(screenType: NavBarScreenTypes) = cicerone(screenType).router.backTo(null)

    override fun observeCommands(): Flow<NavBarCommandState> = commands

    override fun getRouter(): MessageRouter = cicerone(currentScreenType).router

    override fun back() = getRouter().exit()

    override fun runCommand(screenType: NavBarScreenTypes, command: (MessageRouter) -> Unit) = command(cicerone(screenType).router)
}
