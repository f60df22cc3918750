package navbar

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.melvorix.ui_common.router.NavBarCommandState
import org.melvorix.ui_common.router.NavBarScreenTypes

/** The router of one tab. */
class MessageRouter : Router()

/** One router per tab of the main tab bar, the current tab, and the commands that switch tabs. */
class NavBarRouter {
    private val ciceroneByTag = mutableMapOf<String, Cicerone<MessageRouter>>()
    private var currentScreenType: NavBarScreenTypes = NavBarScreenTypes.Popular()
    private val commands = MutableStateFlow(NavBarCommandState(currentScreenType, newRootScreen = true))

    fun cicerone(screenType: NavBarScreenTypes): Cicerone<MessageRouter> =
        ciceroneByTag.getOrPut(screenType.tag) { Cicerone.create(MessageRouter()) }

    fun getCurrentScreenType(): NavBarScreenTypes = currentScreenType

    fun setCurrentScreenType(screenType: NavBarScreenTypes) = navigateTo(screenType, false)

    fun navigateTo(screenType: NavBarScreenTypes, newRootScreen: Boolean) {
        currentScreenType = screenType
        commands.value = NavBarCommandState(screenType, newRootScreen)
    }

    fun popToRoot(screenType: NavBarScreenTypes) = cicerone(screenType).router.backTo(null)

    fun observeCommands(): Flow<NavBarCommandState> = commands

    fun getRouter(): MessageRouter = cicerone(currentScreenType).router

    fun back() = getRouter().exit()

    fun runCommand(screenType: NavBarScreenTypes, command: (MessageRouter) -> Unit) = command(cicerone(screenType).router)
}
