package security

import android.view.ViewGroup
import android.widget.EditText
import com.melvorix.security.impl.presentation.screen.SecurityFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.auth.impl.presentation.AuthFragment
import org.melvorix.client1.R
import org.melvorix.login.impl.presentation.auth_login.AuthLoginFragment
import org.melvorix.ui_common.moxy.activities.IntellijActivity
import org.platform.app.LaunchedAppTest
import org.platform.app.waitFor
import org.robolectric.Shadows.shadowOf
import server.RegistrationSecurityEndpoints

/** Jobs A12 and B5 from the Menu: the sign-in that a screen for signed-in users asks for, after which the screen opens. */
class SignInFromMenuTest : LaunchedAppTest() {

    @Test
    fun securityWhileSignedOutAsksForTheSignInAfterWhichItOpens() {
        app.main.prefs.edit().putString("APP_GUID", "device-1").commit()
        RegistrationSecurityEndpoints.current!!.accounts += RegistrationSecurityEndpoints.Account(8, "jane@user.test", "secret1", emptyMap()).apply { devices += "device-1" }
        launch()
        tapTab("Menu")
        tap(shownScreen()!!.requireView(), activity.getString(R.string.security_title))
        val restart = shadowOf(app.application).nextStartedActivity
        assertEquals(true, restart.getBooleanExtra(IntellijActivity.SHOW_AUTHORIZATION, false))

        launch { putExtras(restart) }
        waitFor("auth screen") { shownScreen() is AuthFragment && shownScreen()!!.isResumed }
        tap(shownScreen()!!.requireView(), activity.getString(R.string.auth_login))
        waitFor("login form") { shownScreen() is AuthLoginFragment && shownScreen()!!.isResumed }
        val form = shownScreen()!!.requireView()
        form.requireViewById<EditText>(R.id.flowInput).setText("jane@user.test")
        (form.requireViewById<ViewGroup>(R.id.flowItems).getChildAt(0) as EditText).setText("secret1")
        tap(shownScreen()!!.requireView().requireViewById(R.id.flowAction), activity.getString(R.string.auth_login))
        waitFor("signed in, back on the tab's root") { app.main.userInteractor.isAuthorized() && shownScreen() !is AuthLoginFragment && shownScreen()?.isResumed == true }

        assertEquals(SecurityFragment::class.java, tapMenuRow(activity.getString(R.string.security_title)).javaClass)
    }
}
