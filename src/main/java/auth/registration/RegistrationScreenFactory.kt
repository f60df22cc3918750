/*
 * Chooses which fragment opens for an auth request. createScreen wraps the params in a
 * FragmentScreen, and the fragment is built only when the navigator calls createFragment. A
 * Registration request with exactly one registration type goes to the registration feature's
 * fragment; every other request goes to AuthFragment with the same params.
 */
package auth.registration

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import auth.api.AuthScreenFactory
import auth.api.model.AuthScreenParams
import org.melvorix.auth.impl.presentation.AuthFragment
import registrationapi.RegistrationFeature
import registrationmodels.RegistrationParams

class RegistrationScreenFactory(private val registrationFragmentFactory: RegistrationFeature) : AuthScreenFactory {

    override fun createScreen(params: AuthScreenParams): Screen {
        // Passing this lets the nested provider reach the factory's private registration feature
        // when it builds the fragment.
        return RegistrationFragmentProvider(params, this)
    }

    private class RegistrationFragmentProvider(
        private val params: AuthScreenParams,
        private val screenFactory: RegistrationScreenFactory
    ) : FragmentScreen {

        override fun createFragment(factory: FragmentFactory): Fragment {
            // Only a single-type registration takes this branch: two types fall through to
            // AuthFragment. A null id is sent as 0.
            return if (params is AuthScreenParams.Registration && params.registrationTypes.size == 1) {
                screenFactory.registrationFragmentFactory.createFragment(
                    RegistrationParams(
                        params.id ?: 0,
                        params.registrationTypes.toList()
                    )
                )
            } else {
                AuthFragment.newInstance(params)
            }
        }
    }
}
