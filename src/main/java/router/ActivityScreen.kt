package router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * A screen of the app's own navigation: a fragment known by its screen key, which may need a
 * signed-in user. [Router] opens it as a Cicerone screen.
 */
abstract class ActivityScreen {
    abstract fun createFragment(factory: FragmentFactory): Fragment

    open fun getScreenKey(): String = javaClass.name

    /** Whether only a signed-in user may open the screen. */
    open fun needAuth(): Boolean = false

    fun toFragmentScreen(): FragmentScreen = FragmentScreen(getScreenKey()) { createFragment(it) }
}
