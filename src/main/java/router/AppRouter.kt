/*
 * Declares the app's Router subtype and a holder whose router stays null until something assigns
 * it.
 */
package router

import com.github.terrakok.cicerone.Router

/** A router of the app's screens: of those on top of its tabs, or of a tab's own (MessageRouter). */
open class AppRouter : Router()

/** Where the root router is found once the main screen has made it. */
class RootRouterHolder {
    var router: Router? = null
}
