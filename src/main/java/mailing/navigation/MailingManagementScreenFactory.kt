/*
 * Provides the mailing-management screen. Each createScreen call returns a new private
 * ActivityScreen that builds MailingManagementFragment through newInstance and reports, through
 * needAuth returning true, that it requires authentication.
 */
package mailing.navigation

import router.ActivityScreen
import com.github.terrakok.cicerone.Screen
import mailingapi.MailingScreenProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.mailing.impl.presentation.MailingManagementFragment

class MailingManagementScreenFactory : MailingScreenProvider {

    override fun createScreen(): Screen {
        return MailingManagementScreen()
    }

    private class MailingManagementScreen : ActivityScreen() {

        override fun createFragment(factory: FragmentFactory): Fragment {
            return MailingManagementFragment.newInstance()
        }

        override fun needAuth(): Boolean {
            return true
        }

    }

}
