package onboarding.screens

import S4.q_2
import navigation.ScreenFactory

class OnboardingSectionsScreenFactory : ScreenFactory {
    /**
     * Returns a new screen instance each time it is called.
     */
    override fun createScreen(): q_2 {
        return OnboardingSectionsScreen()
    }
}
