/*
 * Writing the registration flag into shared preferences must lead to an AuthFragment somewhere in
 * the fragment tree. The test waits for it by searching all fragments, down through every child
 * fragment manager.
 */
package registration

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melvorix.onexuser.data.user.UserSession
import org.junit.Test
import org.melvorix.auth.impl.presentation.AuthFragment
import org.platform.app.waitFor

/** From the start: the main screen's registration request opens the auth screen of the DI root. */
class MainRegistrationEventTest : FlowTest() {

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun aRegistrationRequestOpensTheAuthScreen() {
        // commit writes synchronously, before the wait starts.
        activity.getSharedPreferences("melvorix", Context.MODE_PRIVATE).edit().putBoolean(UserSession.REGISTRATION_KEY, true).commit()
        waitFor { activity.supportFragmentManager.all().any { it is AuthFragment } }
    }
}
