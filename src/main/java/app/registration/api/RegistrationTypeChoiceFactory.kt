/*
 * Backs the registration type choice feature by building its fragment from the given params and
 * reporting a fixed tag.
 */
package app.registration.api

import androidx.fragment.app.Fragment
import registrationapi.RegistrationTypeChoiceFeature
import registrationmodels.RegistrationTypeChoiceParams
import org.melvorix.registration.impl.presentation.registration_choice.RegistrationTypeChoiceFragment

class RegistrationTypeChoiceFactory : RegistrationTypeChoiceFeature {

    override fun createFragment(params: RegistrationTypeChoiceParams): Fragment {
        return RegistrationTypeChoiceFragment.newInstance(params)
    }

    /**
     * Returns the same literal on every call, independent of params or instance state.
     */
    override fun getTag(): String = "AuthRegistrationFragment"
}
