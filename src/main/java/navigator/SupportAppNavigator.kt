/*
 * Extends Cicerone's AppNavigator, taking the activity's fragment manager and that manager's
 * fragment factory when none are given, and adds two open hooks for subclasses.
 */
package navigator

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.AppNavigator

/**
 * Cicerone's fragment navigator with two more hooks: [unexpectedCommand] for commands a subclass
 * hands back, and [setupNewRootScreen] for the back stack when a new root opens.
 */
open class SupportAppNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager = activity.supportFragmentManager,
    fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory,
) : AppNavigator(activity, containerId, fragmentManager, fragmentFactory) {

    /** Runs the base navigator's own handling of [command]. */
    protected open fun unexpectedCommand(command: Command) {
        // Forward goes straight to forward; any other command gets the base applyCommand.
        if (command is Forward) forward(command) else super.applyCommand(command)
    }

    protected open fun setupNewRootScreen(screen: Screen) {
        // The navigator's stack copy is cleared along with the back stack so the two agree; a null
        // name with INCLUSIVE pops every entry.
        localStackCopy.clear()
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
