/*
 * Drives the launcher activity under Robolectric, with the server started and stopped around every
 * test. The first test steps the lifecycle by hand so that the start content can be checked before
 * the main screen replaces it. The second test sets the activity fully up and then routes screens
 * from app.shell's factories onto the nav-bar router. A user is signed in by adding them to
 * mainState and storing their token in the app's preferences, so those writes must come before the
 * navigation that depends on them.
 */
package org.platform.app

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.app_start.impl.presentation.view.content.logo.AppStartLogoView
import org.melvorix.client1.R
import org.melvorix.client1.features.appactivity.TabHostFragment
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.mailing.impl.presentation.MailingManagementFragment
import org.melvorix.onboarding_section.impl.presentation.OnboardingSectionsFragment
import org.melvorix.popular.impl.presentation.popular_screen.PopularFragment
import org.melvorix.ui_common.moxy.activities.IntellijActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.MainUser
import server.StandInServer
import server.mainState
import com.melvorix.onexuser.data.user.UserSession

/** The start content and the feature screens that the DI root's screen factories give, those for signed-in users only to them. */
@RunWith(RobolectricTestRunner::class)
class ShellScreensTest {
    private val server = StandInServer()
    /**
     * Read anew on each use, so it always reaches the component of the application Robolectric
     * made for the running test.
     */
    private val app get() = (RuntimeEnvironment.getApplication() as ApplicationLoader).appComponent

    @Before
    fun startServer() {
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theStartShowsTheLogoAndVersionUntilTheMainScreenIsUp() {
        // Only create() runs here, so the start content is checked before start and resume let the
        // main screen appear.
        val controller = Robolectric.buildActivity(IntellijActivity::class.java).create()
        val activity = controller.get()
        val content = activity.findViewById<View>(R.id.appStartContent)!!
        val logo = activity.findViewById<AppStartLogoView>(R.id.appStartLogo)!!
        assertEquals(View.VISIBLE, content.visibility)
        // Robolectric's screen is 320 dp wide: the small band.
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.size_108), logo.layoutParams.height)
        assertEquals("1.0", activity.findViewById<TextView>(R.id.appStartVersion)!!.text.toString())

        controller.start().resume().visible()
        // Idling the main looper after the remaining lifecycle steps runs the posted work that
        // shows MainFragment and hides the start content.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.first() is MainFragment)
        assertEquals(View.GONE, content.visibility)
        controller.pause().stop().destroy()
    }

    @Test
    fun theMailingScreenOpensInTheTabShownForASignedInUserOnlyAndTheOnboardingForAll() {
        val controller = Robolectric.buildActivity(IntellijActivity::class.java).setup()
        val main = controller.get().supportFragmentManager.fragments.first() as MainFragment
        // A lambda rather than a value, so each check looks the tab host up again under
        // POPULAR_TAG and sees null until it is added.
        val host = { main.childFragmentManager.findFragmentByTag("POPULAR_TAG") as TabHostFragment? }
        waitFor("popular screen shown") { host()?.getCurrentFragment() is PopularFragment }

        app.navBarRouter.getRouter().navigateTo(app.shell.mailingScreenProvider.createScreen())
        shadowOf(Looper.getMainLooper()).idle()
        // Without a token the mailing screen is not opened: an activity is started with
        // SHOW_AUTHORIZATION set, and the tab keeps the popular screen.
        assertTrue(shadowOf(app.application).nextStartedActivity.getBooleanExtra(IntellijActivity.SHOW_AUTHORIZATION, false))
        assertTrue(host()!!.getCurrentFragment() is PopularFragment)
        // The server must know token-3 before the token is stored, and commit() writes
        // synchronously so the next navigation already reads it.
        mainState.users["token-3"] = MainUser(userId = 3)
        app.main.prefs.edit().putString(UserSession.TOKEN_KEY, "token-3").commit()
        app.navBarRouter.getRouter().navigateTo(app.shell.mailingScreenProvider.createScreen())
        waitFor("mailing management shown") { host()!!.getCurrentFragment() is MailingManagementFragment }

        // Onboarding is routed the same way and must reach the same tab host that showed the
        // mailing screen.
        app.navBarRouter.getRouter().navigateTo(app.shell.onboardingSectionsScreenFactory.createScreen())
        waitFor("onboarding shown") { host()!!.getCurrentFragment() is OnboardingSectionsFragment }
        controller.pause().stop().destroy()
    }
}
