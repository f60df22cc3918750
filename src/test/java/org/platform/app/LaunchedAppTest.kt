/*
 * Gives screen tests a running app and user-level navigation. The lifecycle is: the server starts
 * before each test, and a test may call signIn first to store a session. launch then starts the
 * launcher activity and waits for MainFragment. tapTab, tapMenuRow and tap then move through the
 * screens, and shownTab and shownScreen read the tab host's current fragment. After each test, the
 * activity is torn down and the server stopped.
 */
package org.platform.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melvorix.onexuser.data.user.UserSession
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.melvorix.client1.R
import org.melvorix.client1.features.appactivity.TabHostFragment
import org.melvorix.client1.features.main.MainFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.MainUser
import server.StandInServer
import server.mainState

/**
 * The app as a user meets it: the server stand-in running, the launcher activity that the manifest
 * names, its main screen, and taps on the tab bar, the Menu tab's rows and the screens' own views.
 */
@RunWith(RobolectricTestRunner::class)
abstract class LaunchedAppTest {
    val standIn = StandInServer()
    /**
     * This stays null until launch, so activity and main throw when read before it.
     */
    private var controller: ActivityController<out Activity>? = null
    val app: AppComponent get() = (RuntimeEnvironment.getApplication() as ApplicationLoader).appComponent
    val activity: FragmentActivity get() = controller!!.get() as FragmentActivity
    /**
     * The first MainFragment in the activity's fragments; this throws NoSuchElementException when
     * there is none.
     */
    val main: MainFragment get() = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().first()

    @Before
    fun startServer() {
        standIn.start()
    }

    @After
    fun stopApp() {
        // If launch never ran, the chain does nothing and only the server is stopped.
        controller?.pause()?.stop()?.destroy()
        standIn.stop()
    }

    /** A kept session of [user], whom the main stand-in knows, as a sign-in in an earlier run leaves it. */
    fun signIn(user: MainUser = MainUser(userId = 1)): MainUser {
        // The token is built from the user id, so user 8 gets "token-8", which the server's users
        // map then recognises.
        val token = "token-${user.userId}"
        mainState.users[token] = user
        RuntimeEnvironment.getApplication().getSharedPreferences("melvorix", 0).edit()
            .putString(UserSession.TOKEN_KEY, token).putLong(UserSession.USER_ID_KEY, user.userId).commit()
        return user
    }

    /** Starts the launcher activity (with [extras], as a restart hands them on, closing the one before) and waits for its main screen. */
    fun launch(extras: Intent.() -> Unit = {}): MainFragment {
        // A second launch first destroys the previous activity, so only one controller is live.
        controller?.pause()?.stop()?.destroy()
        val application = RuntimeEnvironment.getApplication()
        // extras runs on the launch intent itself, so it can add the values the new start should
        // receive.
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!.apply(extras)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(activityClass, intent).setup()
        // Returning only once MainFragment is resumed means tabs and rows can be tapped straight
        // away.
        waitFor("main screen shown") { main.isResumed }
        return main
    }

    /** Taps the tab bar's tab titled [title] and waits until its tab is shown. */
    fun tapTab(title: String) {
        val tabBar = main.requireView().findViewById<ViewGroup>(R.id.tabBarMain)!!
        (0 until tabBar.childCount).map { tabBar.getChildAt(it) }.first { title in texts(it) }.performClick()
        // The tab host's tag must be the upper-cased title plus "_TAG" ("Menu" gives "MENU_TAG"),
        // and its current fragment must be resumed.
        waitFor("tab $title shown") { shownTab().let { it?.tag == title.uppercase() + "_TAG" && it.getCurrentFragment()?.isResumed == true } }
    }

    /** Taps the Menu tab, then its row titled [title], and returns the screen that opens in the tab. */
    fun tapMenuRow(title: String): Fragment {
        tapTab("Menu")
        val menu = shownScreen()!!
        tap(menu.requireView(), title)
        // The opened screen must be a different fragment from the menu and be resumed, so a
        // lingering menu does not count.
        waitFor("menu row $title opened") { shownScreen().let { it != null && it !== menu && it.isResumed } }
        return shownScreen()!!
    }

    /** The tab host shown now. */
    fun shownTab(): TabHostFragment? = main.childFragmentManager.fragments.filterIsInstance<TabHostFragment>().singleOrNull { it.isVisible }

    /** The screen on top of the shown tab. */
    fun shownScreen(): Fragment? = shownTab()?.getCurrentFragment()

    /** Taps the first view under [root] whose text is [text] (or that holds such a text), and runs the main looper. */
    fun tap(root: View, text: String) {
        // The search is depth first, and the text must match exactly.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // When no view matches, the failure lists every text under the root to show what was
        // there.
        val view = find(root) ?: throw AssertionError("no view with text \"$text\" in ${texts(root)}")
        // The click goes to the found view or its nearest ancestor with a click listener; with
        // none, first throws.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Idling runs the work the click posted before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts shown under [view], in order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
