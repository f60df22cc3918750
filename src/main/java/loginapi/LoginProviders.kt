/*
 * Contracts for building the login form fragment, with the tag it goes by, and the screen that
 * confirms a sign-in from a new place.
 */
package loginapi

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Screen
import loginmodels.ConfirmationNewPlaceType
import loginparams.AuthLoginParams

interface AuthLoginFragmentProvider {
    fun createFragment(params: AuthLoginParams): Fragment
    fun getTag(): String
}

interface ConfirmationNewPlaceScreenProvider {
    fun createScreen(type: ConfirmationNewPlaceType): Screen
}
