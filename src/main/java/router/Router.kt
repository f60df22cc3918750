package router

import com.github.terrakok.cicerone.Router as CiceroneRouter

/** The app's router: Cicerone's, which also opens the app's own [ActivityScreen]s. */
open class Router : CiceroneRouter() {
    fun navigateTo(screen: ActivityScreen) = navigateTo(screen.toFragmentScreen())

    fun replaceScreen(screen: ActivityScreen) = replaceScreen(screen.toFragmentScreen())
}

/** The router of the screen that the app shows on top of its tabs. */
open class AppRouter : Router()

/** Where the root router is found once the main screen has made it. */
class RootRouterHolder {
    var router: Router? = null
}
