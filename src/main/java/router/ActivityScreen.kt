package router

import com.github.terrakok.cicerone.androidx.FragmentScreen

/** A fragment screen of the app's navigation that may need a signed-in user. */
abstract class ActivityScreen : FragmentScreen {
    /** Whether only a signed-in user may open the screen. */
    open fun needAuth(): Boolean = false
}
