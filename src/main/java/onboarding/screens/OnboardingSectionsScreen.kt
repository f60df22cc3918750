/*
 * Navigation screen that builds a new onboarding sections fragment each time one is requested, and
 * that can be opened without authentication.
 */
package onboarding.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation.screens.AppScreen
import org.melvorix.onboarding_section.impl.presentation.OnboardingSectionsFragment

class OnboardingSectionsScreen : AppScreen() {

    override fun createFragment(factory: FragmentFactory): Fragment {
        // The passed factory is not used; the fragment is constructed directly.
        return OnboardingSectionsFragment()
    }

    override fun needAuth(): Boolean {
        return false
    }
}
