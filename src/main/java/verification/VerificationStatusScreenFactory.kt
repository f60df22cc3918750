package verification

import com.github.terrakok.cicerone.Screen
import featurescreens.FeatureScreenFragment

class VerificationStatusScreenFactory {
    fun createScreen(): Screen = FeatureScreenFragment.screen("VerificationStatusScreen")
}
