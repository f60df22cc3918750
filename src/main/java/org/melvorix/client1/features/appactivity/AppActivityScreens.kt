/*
 * App screens: the profile makes its editor directly, and the others forward to existing screens
 * through delegates built at construction.
 */
package org.melvorix.client1.features.appactivity

import androidx.fragment.app.FragmentFactory
import featurescreens.FeatureScreenFragment
import org.melvorix.main_menu.api.domain.models.MenuSectionType
import org.melvorix.personal.impl.presentation.edit.ProfileEditFragment
import org.melvorix.top.impl.presentation.TopFragment
import org.platform.app.ApplicationLoader
import org.melvorix.casino.navigation.CasinoTab
import screens.AppScreen

/** The profile: the personal data editor. */
class ProfileFragment(private val showNavBar: Boolean) : AppScreen {
    /**
     * A new editor on every call.
     */
    override fun createFragment(factory: FragmentFactory) = ProfileEditFragment()
}

/** The bonuses list; not in this part of the program (feature screen). */
class BonusesFragment(private val showNavBar: Boolean) : AppScreen by FeatureScreenFragment.screen("Bonuses")

/** A match's screen: the games of its championship (matches.MatchesFragment). */
class MatchFragment(gameId: Long, constId: Long, sportId: Long, matchName: String, isLive: Boolean) :
    AppScreen by matches.MatchesFragment.screen(gameId, constId, sportId, matchName, isLive)

/**
 * A section of the main menu: the Top screen, the games section's list, and the casino on its
 * categories tab (the DI root's CasinoScreenFactory), whose rows open the category screens.
 */
class MenuSectionScreen(type: MenuSectionType) : AppScreen by when (type) {
    /**
     * The when covers every MenuSectionType, as an expression must, and runs once per screen
     * object.
     */
    MenuSectionType.TOP -> TopFragment.screen()
    /**
     * Called without an id, unlike PromoGameFragment's call.
     */
    MenuSectionType.GAMES -> gamessection.GamesSectionScreensFactory().newGameScreen()
    /**
     * The app component is read at construction. Categories() carries the empty default category,
     * so no category opens first.
     */
    MenuSectionType.CASINO -> ApplicationLoader.instance().appComponent.promoCasino.casinoScreenFactory
        .createTabScreen(needToOpenInNewScreen = false, CasinoTab.Categories())
}
