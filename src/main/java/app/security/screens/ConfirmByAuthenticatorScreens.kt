/*
 * Builds the Cicerone screen that shows ConfirmByAuthenticatorFragment, as the implementation of
 * ConfirmByAuthenticatorScreenFactory.
 */
package app.security.screens

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.presentation.confirm_authenticator.ConfirmByAuthenticatorFragment
import securityapi.ConfirmByAuthenticatorScreenFactory

class ConfirmByAuthenticatorScreens : ConfirmByAuthenticatorScreenFactory {

    /**
     * Returns a FragmentScreen whose lambda captures all six arguments. The fragment is built only
     * when the navigator asks the screen for one, and each such request makes a new instance from
     * the same captured values.
     */
    override fun confirmByAuthenticatorScreen(
        token: String,
        guid: String,
        phoneNumber: String,
        type: Int,
        newPass: String,
        navigation: NavigationEnum,
    ): Screen = FragmentScreen {
        ConfirmByAuthenticatorFragment.newInstance(
            token,
            guid,
            phoneNumber,
            type,
            newPass,
            navigation
        )
    }
}
