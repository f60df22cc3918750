package auth

import auth.api.model.AuthScreenParams
import authparams.RegistrationScreenParams
import com.github.terrakok.cicerone.Screen
import org.melvorix.registration.api.domain.models.RegistrationType

/** The main screen's way to the sign-in screen: registration with the types offered. */
class AuthScreenFactory(private val authScreenFactory: auth.api.AuthScreenFactory) {
    fun createScreen(params: RegistrationScreenParams): Screen =
        authScreenFactory.createScreen(AuthScreenParams.Registration(null, params.registrationTypeIds.map(RegistrationType::fromId)))
}
