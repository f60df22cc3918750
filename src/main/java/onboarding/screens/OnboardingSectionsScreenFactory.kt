/*
 * Returns a new OnboardingSectionsScreen on every call and keeps no shared state.
 */
package onboarding.screens

import com.github.terrakok.cicerone.Screen
import navigation.ScreenFactory

class OnboardingSectionsScreenFactory : ScreenFactory {
    override fun createScreen(): Screen {
        return OnboardingSectionsScreen()
    }
}
