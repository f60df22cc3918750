package auth

import authparams.RegistrationScreenParams
import com.github.terrakok.cicerone.Screen
import featurescreens.FeatureScreenFragment

class AuthScreenFactory {
    fun createScreen(params: RegistrationScreenParams): Screen =
        FeatureScreenFragment.screen("RegistrationScreen/" + params.registrationTypeIds.joinToString(","))
}
