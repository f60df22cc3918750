/*
 * Turns the app's routing commands into fragment transactions in one container, on top of
 * SupportAppNavigator. applyCommand sends the four custom command types to their handlers and
 * passes every other command to the base class. Forward builds the fragment, animates it in, and
 * records its screen key on the FragmentManager back stack and in localStackCopy. ReplaceChain
 * saves the back stack under a screen key and NewRootChain restores it by that key. BackTo,
 * ReplaceChain and NewRootChain do nothing when the screen is not a FragmentScreen.
 */
package casino.navigation.impl

import routing.BackTo
import routing.Forward
import routing.NewRootChain
import routing.ReplaceChain
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.Forward as CiceroneForward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import navigator.SupportAppNavigator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import resources.AnimResources

class CasinoFragmentNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager = activity.supportFragmentManager,
    fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
) : SupportAppNavigator(activity, containerId, fragmentManager, fragmentFactory) {

    /**
     * The screen key is both the fragment tag and the back stack entry name, which lets
     * applyBackTo and the save and restore calls find the entry by that key.
     */
    private fun showFragmentScreen(screen: FragmentScreen, screenKey: String) {
        val fragment = screen.createFragment(fragmentFactory)
        val fragmentTransaction = fragmentManager.beginTransaction()
        // FragmentManager.saveBackStack, used by applyReplaceChain, requires the transactions it
        // saves to allow reordering.
        fragmentTransaction.setReorderingAllowed(true)
        val currentFragment = fragmentManager.findFragmentById(containerId)
        // Animations are set before add or replace so that they apply to those operations.
        setupFragmentTransaction(screen, fragmentTransaction, currentFragment, fragment)
        // clearContainer true swaps out the current fragment; false stacks the new fragment over
        // it, and the old one stays in the container.
        if (screen.clearContainer) {
            fragmentTransaction.replace(containerId, fragment, screenKey)
        } else {
            fragmentTransaction.add(containerId, fragment, screenKey)
        }
        fragmentTransaction.addToBackStack(screenKey)
        // Keeps the base navigator's copy of the stack in step with the entry added above.
        localStackCopy.add(screenKey)
        fragmentTransaction.commit()
    }

    override fun applyCommand(command: Command) {
        when (command) {
            is Forward -> applyForward(command)
            is ReplaceChain -> applyReplaceChain(command)
            is NewRootChain -> applyNewRootChain(command)
            is BackTo -> applyBackTo(command)
            else -> super.applyCommand(command)
        }
    }

    fun applyBackTo(command: BackTo) {
        if (command.screen is FragmentScreen) {
            // Flag 0 pops every entry above the named one and leaves that entry on top.
            fragmentManager.popBackStack(command.screenKey, 0)
        }
    }

    fun applyForward(command: Forward) {
        val screen = command.screen
        if (screen !is FragmentScreen) {
            // Screens that are not fragments are handed back to the base navigator.
            unexpectedCommand(CiceroneForward(command.screen))
        } else {
            showFragmentScreen(screen, command.screenKey)
        }
    }

    fun applyNewRootChain(command: NewRootChain) {
        if (command.screen is FragmentScreen) {
            // Brings back the fragments that applyReplaceChain saved under the same key.
            fragmentManager.restoreBackStack(command.screenKey)
        }
    }

    fun applyReplaceChain(command: ReplaceChain) {
        if (command.screen is FragmentScreen) {
            // Pops the entry with this name and every entry above it, and keeps their state under
            // that name for a later restore.
            fragmentManager.saveBackStack(command.screenKey)
        }
    }

    // Pops back to the first back stack entry, or clears the whole back stack when it is empty.
    override fun setupNewRootScreen(screen: Screen) {
        // The local copy is emptied first, so after the pop it holds nothing above the root.
        localStackCopy.clear()
        if (fragmentManager.backStackEntryCount >= 1) {
            val backStackFragmentFirstEntry = fragmentManager.getBackStackEntryAt(0)
            // An entry added with a null name can only be found by its id. For a stack A, B, C
            // where A is named, this pops back to A and keeps it.
            backStackFragmentFirstEntry.name?.let {
                fragmentManager.popBackStack(it, 0)
            } ?: run {
                fragmentManager.popBackStack(backStackFragmentFirstEntry.id, 0)
            }
        } else {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        // The two-argument form sets only enter and exit animations, so pop transitions get no
        // animation.
        fragmentTransaction.setCustomAnimations(
            AnimResources.fade_in_medium,
            AnimResources.fade_out_medium,
        )
        super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)
    }
}
