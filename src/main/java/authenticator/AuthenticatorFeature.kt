/*
 * Gives out the authenticator's screens. AuthenticatorFeature holds one
 * AuthenticatorScreenProvider and returns that same instance on every call. Each provider method
 * wraps a newly created AuthenticatorFragment in a Cicerone FragmentScreen.
 */
package authenticator

import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.authenticator.api.domain.models.OperationConfirmation
import org.melvorix.authenticator.api.navigation.AuthenticatorNavigationEnum
import org.melvorix.authenticator.impl.ui.fragments.AuthenticatorFragment

/** The authenticator's screens, for the app-wide screen factory. */
class AuthenticatorFeature {
    private val screenProvider = AuthenticatorScreenProvider()

    fun authenticatorScreenProvider(): AuthenticatorScreenProvider = screenProvider
}

/**
 * Every call creates a new FragmentScreen, and its lambda creates a new fragment each time it
 * runs. The provider keeps no state.
 */
class AuthenticatorScreenProvider {
    /** The list of operations; [hideScreen] keeps it out of the back stack's restore (a new screen each time). */
    fun getAuthenticatorScreen(hideScreen: Boolean): FragmentScreen =
        FragmentScreen(clearContainer = !hideScreen) { AuthenticatorFragment() }

    @Suppress("UNUSED_PARAMETER")
    fun getFastBetScreen(navigation: AuthenticatorNavigationEnum): FragmentScreen = FragmentScreen { AuthenticatorFragment() }

    /** The screen a push about operation [operationGuid] opens, with the answer chosen on it. */
    fun getOperationScreen(operationGuid: String, confirmation: OperationConfirmation): FragmentScreen =
        FragmentScreen { AuthenticatorFragment(operationGuid, confirmation) }
}
