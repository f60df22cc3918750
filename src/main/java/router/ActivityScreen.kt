package router

import com.github.terrakok.cicerone.androidx.FragmentScreen

/** A screen of the app's main activity; [needAuth] tells whether it opens only for a signed-in user. */
abstract class ActivityScreen : FragmentScreen {
    override val screenKey: String get() = javaClass.name
    override val clearContainer: Boolean get() = true

    open fun needAuth(): Boolean = false
}
