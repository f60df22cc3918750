/*
 * Entry points of the registration module: the registration screen as a Cicerone Screen or as a
 * plain Fragment, the success dialog shown through a given FragmentManager, and the type-choice
 * fragment with a tag string.
 */
package registrationapi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Screen
import registrationmodels.RegistrationParams
import registrationmodels.RegistrationSuccessParams
import registrationmodels.RegistrationTypeChoiceParams

interface RegistrationFeature {
    fun createScreen(params: RegistrationParams): Screen
    fun createFragment(params: RegistrationParams): Fragment
}

interface RegistrationSuccessFeature {
    fun showSuccessDialog(fragmentManager: FragmentManager, registrationSuccessParams: RegistrationSuccessParams)
}

interface RegistrationTypeChoiceFeature {
    fun createFragment(params: RegistrationTypeChoiceParams): Fragment
    fun getTag(): String
}
