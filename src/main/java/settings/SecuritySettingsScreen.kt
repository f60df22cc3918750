/*
 * An activity screen that builds a new SecuritySettingsFragment, not using the factory it is
 * given, and answers true to needAuth.
 */
package settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melvorix.security.impl.presentation.settings.SecuritySettingsFragment
import router.ActivityScreen

/** The security settings: two-factor authentication, authenticator confirmation, secret question. */
class SecuritySettingsScreen : ActivityScreen() {
    override fun createFragment(factory: FragmentFactory): Fragment = SecuritySettingsFragment()
    override fun needAuth() = true
}
