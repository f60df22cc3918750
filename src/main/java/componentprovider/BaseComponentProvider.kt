/*
 * Screen navigation helpers. The Application exposes component providers by class. ScreenHost
 * navigates for one fragment: open swaps that fragment for a new screen's fragment and records it
 * on the back stack. exit pops the back stack, or finishes the activity when the stack is empty.
 */
package componentprovider

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Provider

/** Implemented by the Application: the screens' component factories, by factory type. */
interface BaseComponentProvider {
    fun componentProviders(): Map<Class<*>, Provider<out Any>>
}

/** Where a screen's view model navigates: in place of the fragment, or back. */
class ScreenHost(private val fragment: Fragment) {
    fun open(screen: Screen) {
        val manager = fragment.parentFragmentManager
        // The cast throws for any Screen that is not a FragmentScreen.
        val next = (screen as FragmentScreen).createFragment(manager.fragmentFactory)
        // The new fragment replaces this one in the same container. The entry is named by the
        // screen key.
        manager.beginTransaction().replace(fragment.id, next).addToBackStack(screen.screenKey).commit()
    }

    fun exit() {
        val manager = fragment.parentFragmentManager
        // With nothing to pop, leaving the screen means closing the whole activity.
        if (manager.backStackEntryCount > 0) manager.popBackStack() else fragment.requireActivity().finish()
    }
}

fun of(fragment: Fragment): ScreenHost = ScreenHost(fragment)
