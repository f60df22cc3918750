/*
 * Small interfaces a screen can implement to answer the tab bar's questions and hear its events.
 */
package navigation

import org.melvorix.ui_common.router.NavBarScreenTypes

/** A screen that gets the first chance to handle a tab bar click; true when it did. */
interface ChildScreenHandler {
    fun handleNavBarScreen(screenType: NavBarScreenTypes): Boolean
}

/** A screen on which a double back press leaves the app. */
interface ExitOnBackScreen {
    fun canExitOnBack(): Boolean
}

/**
 * Tells which tab the screen belongs to.
 */
interface NavBarScreenProvider {
    fun getNavBarScreenType(): NavBarScreenTypes
}

/**
 * Whether the tab bar shows along with this screen.
 */
interface NavBarVisibilityProvider {
    val isNavBarVisible: Boolean
}

/** A screen told when its tab is shown again. */
interface TabReturnListener {
    fun onTabReturned()
}
