/*
 * Hosts one bottom tab with its own cicerone, child fragment stack and back callback. The tab is
 * chosen from the tag argument, and a fresh start sets the tab's root screen. While resumed, the
 * tab's router commands run in this fragment's child container.
 */
package org.melvorix.client1.features.appactivity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import android.os.Handler
import android.os.Looper
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import di.appDependencies
import androidx.activity.OnBackPressedCallback
import android.view.View
import navigation.ExitOnBackScreen
import navigation.NavBarScreenProvider
import navigator.AuthAppNavigator
import org.melvorix.client1.R
import org.melvorix.ui_common.router.NavBarScreenTypes

/** Hosts one tab of the main screen: its own stack of screens, driven by the tab's router. */
class TabHostFragment : Fragment(R.layout.fragment_tab_host), NavBarScreenProvider, ExitOnBackScreen {

    private val screenType: NavBarScreenTypes by lazy {
        val tag = requireArguments().getString(TAB_TAG)
        // Throws NoSuchElementException if no listed tab has the tag; lazy because arguments are
        // set after construction.
        tabs.first { it.tag == tag }
    }

    private val cicerone by lazy { appDependencies().navBarRouter.cicerone(screenType) }

    /**
     * Uses the child fragment manager, so each tab's stack lives in its own container.
     */
    private val appNavigator by lazy { AuthAppNavigator(requireActivity(), R.id.tabContainer, childFragmentManager) }

    /** Runs the tab's commands on the main thread, whichever thread the view model routes from. */
    private val navigator = object : Navigator {
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun applyCommands(commands: Array<out Command>) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                appNavigator.applyCommands(commands)
            } else {
                // Posted commands run only if the fragment is still resumed when the post runs;
                // otherwise they are dropped.
                mainHandler.post { if (isResumed) appNavigator.applyCommands(commands) }
            }
        }
    }

    /** While the tab has screens above its root, back goes back within the tab. */
    private val backInTab = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = cicerone.router.exit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // After recreation the child fragment manager restores the stack, so setting the root
            // again would replace it.
            cicerone.router.newRootScreen(appDependencies().main.tabRootScreen(screenType))
        }
        childFragmentManager.addOnBackStackChangedListener { backInTab.isEnabled = !canExitOnBack() }
    }

    /** The callback is registered with each view of the tab, in the state that the tab's back stack gives. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before registering, since the listener fires only on later back stack changes. The
        // view owner removes the callback with the view, and callbacks added later take
        // precedence.
        backInTab.isEnabled = !canExitOnBack()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backInTab)
    }

    override fun canExitOnBack(): Boolean = childFragmentManager.backStackEntryCount == 0

    override fun onResume() {
        super.onResume()
        // The navigator is set only while resumed; cicerone keeps commands in between.
        cicerone.getNavigatorHolder().setNavigator(navigator)
    }

    override fun onPause() {
        cicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun getNavBarScreenType(): NavBarScreenTypes = screenType

    fun getCurrentFragment(): Fragment? = childFragmentManager.findFragmentById(R.id.tabContainer)

    companion object {
        private const val TAB_TAG = "TAB_TAG"
        // Tab instances are built once; newInstance tags must match one of these.
        private val tabs = listOf(
            NavBarScreenTypes.Popular(),
            NavBarScreenTypes.Favorite,
            NavBarScreenTypes.Coupon(),
            NavBarScreenTypes.History(),
            NavBarScreenTypes.Menu(),
        )

        fun newInstance(tag: String): Fragment = TabHostFragment().apply { arguments = bundleOf(TAB_TAG to tag) }
    }
}
