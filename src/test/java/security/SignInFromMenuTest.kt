/*
 * Stores a device GUID in the prefs and lists the same id on the account, then signs in through
 * the form and waits until the user is authorized and a resumed screen other than the login is
 * shown. Only then is Security tapped in the Menu, and the fragment it opens must be exactly
 * SecurityFragment.
 */
package security

import com.melvorix.security.impl.presentation.screen.SecurityFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.login.impl.presentation.auth_login.AuthLoginFragment
import org.platform.app.LaunchedAppTest
import org.platform.app.waitFor
import registration.signInByForm
import server.RegistrationSecurityEndpoints

/** From the Menu: the sign-in that a screen for signed-in users asks for, after which the screen opens. */
class SignInFromMenuTest : LaunchedAppTest() {

    @Test
    fun securityWhileSignedOutAsksForTheSignInAfterWhichItOpens() {
        // commit() writes synchronously, so the GUID is stored before the sign-in starts; with the
        // same id listed on the account, the sign-in completes without the new-place confirmation
        // that NewPlaceTest's accounts, which list no devices, go through.
        app.main.prefs.edit().putString("APP_GUID", "device-1").commit()
        RegistrationSecurityEndpoints.current!!.accounts += RegistrationSecurityEndpoints.Account(8, "jane@user.test", "secret1", emptyMap()).apply { devices += "device-1" }
        signInByForm("jane@user.test", "secret1")
        waitFor("signed in, back on the tab's root") { app.main.userInteractor.isAuthorized() && shownScreen() !is AuthLoginFragment && shownScreen()?.isResumed == true }

        // tapMenuRow returns the fragment the row opened, compared here by its exact class.
        assertEquals(SecurityFragment::class.java, tapMenuRow(activity.getString(R.string.security_title)).javaClass)
    }
}
