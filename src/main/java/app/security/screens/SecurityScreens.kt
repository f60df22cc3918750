/*
 * Exposes the main security screen through SecurityScreenApi as an ActivityScreen that builds a
 * new SecurityFragment each time and reports needAuth() true.
 */
package app.security.screens

import com.github.terrakok.cicerone.Screen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melvorix.security.impl.presentation.screen.SecurityFragment
import router.ActivityScreen
import securityapi.SecurityScreenApi

class SecurityScreens : SecurityScreenApi {
    override fun securityScreen(): Screen {
        return SecurityScreen()
    }

    /**
     * Takes no arguments, so every instance yields an equivalent fragment.
     */
    class SecurityScreen : ActivityScreen() {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return SecurityFragment.newInstance()
        }

        override fun needAuth(): Boolean {
            return true
        }
    }
}
