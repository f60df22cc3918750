/*
 * Implements the provider interface by wrapping the given confirmation type in a new
 * ConfirmationNewPlaceScreen on every call.
 */
package login.navigation

import loginmodels.ConfirmationNewPlaceType
import loginapi.ConfirmationNewPlaceScreenProvider
import com.github.terrakok.cicerone.Screen

class ConfirmationNewPlaceScreenFactory : ConfirmationNewPlaceScreenProvider {

    override fun createScreen(type: ConfirmationNewPlaceType): Screen {
        return ConfirmationNewPlaceScreen(type)
    }
}
