package org.melvorix.client1.features.appactivity

import androidx.fragment.app.FragmentFactory
import featurescreens.FeatureScreenFragment
import org.melvorix.personal.impl.presentation.edit.ProfileEditFragment
import screens.AppScreen

/** The profile: the personal data editor. */
class ProfileFragment(private val showNavBar: Boolean) : AppScreen {
    override fun createFragment(factory: FragmentFactory) = ProfileEditFragment()
}

/** The bonuses list; not in this part of the program (feature screen). */
class BonusesFragment(private val showNavBar: Boolean) : AppScreen by FeatureScreenFragment.screen("Bonuses")

/** A match's screen: the games of its championship (matches.MatchesFragment). */
class MatchFragment(gameId: Long, constId: Long, sportId: Long, matchName: String, isLive: Boolean) :
    AppScreen by matches.MatchesFragment.screen(gameId, constId, sportId, matchName, isLive)

/** A section of the main menu: the games section's list; the others are not in this part of the program (feature screens). */
class MenuSectionScreen(type: org.melvorix.main_menu.api.domain.models.MenuSectionType) : AppScreen by
    if (type == org.melvorix.main_menu.api.domain.models.MenuSectionType.GAMES) gamessection.GamesSectionScreensFactory().newGameScreen()
    else FeatureScreenFragment.screen("MenuSection/$type")
