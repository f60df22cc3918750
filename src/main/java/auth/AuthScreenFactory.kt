/*
 * Builds the sign-in screen from registration ids or from an arguments Bundle. createScreen turns
 * the ids into RegistrationType values for the injected factory. authScreen reads the Bundle that
 * authparams writes and picks settings or registration.
 */
package auth

import android.os.Bundle
import auth.api.model.AuthScreenParams
import authparams.RegistrationScreenParams
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.registration.api.domain.models.RegistrationType
import settings.SettingsScreenFactory

/** The main screen's way to the sign-in screen: registration with the types offered. */
class AuthScreenFactory(
    private val authScreenFactory: auth.api.AuthScreenFactory,
    private val settingsScreenFactory: SettingsScreenFactory = SettingsScreenFactory(),
) {
    fun createScreen(params: RegistrationScreenParams): Screen =
        authScreenFactory.createScreen(AuthScreenParams.Registration(null, params.registrationTypeIds.map(RegistrationType::fromId)))

    /** The screen the arguments of authparams' SettingsParams or RegistrationTypeParams name. */
    fun authScreen(args: Bundle): FragmentScreen =
        if (args.getString(authparams.TARGET) == authparams.SETTINGS) {
            settingsScreenFactory.settingsScreen(false)
        } else {
            // Any TARGET other than SETTINGS, absent included, opens registration, and missing
            // TYPES gives an empty list. The cast throws ClassCastException unless the injected
            // factory returns a FragmentScreen.
            createScreen(RegistrationScreenParams(args.getIntArray(authparams.TYPES)?.toList().orEmpty())) as FragmentScreen
        }
}
