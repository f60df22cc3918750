/*
 * Cicerone fragment screen for confirming a login from a new place: it keeps the confirmation type
 * and passes it to ConfirmationNewPlaceFragment.newInstance, not using the supplied
 * FragmentFactory.
 */
package login.navigation

import loginmodels.ConfirmationNewPlaceType
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.melvorix.login.impl.presentation.confirmation_new_place.ConfirmationNewPlaceFragment

class ConfirmationNewPlaceScreen(
    private val type: ConfirmationNewPlaceType
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        return ConfirmationNewPlaceFragment.newInstance(type)
    }

}
