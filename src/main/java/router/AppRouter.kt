package router

import com.github.terrakok.cicerone.Router

/** The router of the screen that the app shows on top of its tabs. */
open class AppRouter : Router()

/** Where the root router is found once the main screen has made it. */
class RootRouterHolder {
    var router: Router? = null
}
