/*
 * Provides the registration feature's two entry points: a Cicerone screen for router navigation
 * and a bare fragment for direct hosting. Both are built from the same params through
 * RegistrationFragment.newInstance, so either path yields the same fragment setup.
 */
package app.registration.api

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import registrationapi.RegistrationFeature
import registrationmodels.RegistrationParams
import org.melvorix.registration.impl.presentation.registration.RegistrationFragment

class RegistrationScreenFactory : RegistrationFeature {
    override fun createScreen(params: RegistrationParams): Screen {
        return RegistrationFragmentScreen(params)
    }

    override fun createFragment(params: RegistrationParams): Fragment {
        return RegistrationFragment.newInstance(params)
    }

    /**
     * Ignores the FragmentFactory that Cicerone passes in and builds the fragment through
     * newInstance. Params therefore reach the fragment exactly as in createFragment.
     */
    private class RegistrationFragmentScreen(
        private val params: RegistrationParams
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment = RegistrationFragment.newInstance(params)
    }
}
