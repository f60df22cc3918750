/*
 * Builds the navigation screens of the games section. Game ids 1, 2 and 3 open a GameFragment that
 * hosts one of three in-app games, and every other id opens a feature screen keyed
 * "GamesSection/Game/<id>". Most other destinations become feature screens whose key is
 * "GamesSection/" plus a path, sometimes with an id or title in it. Activity screens reuse the
 * feature screen of the same key for their fragment, so both kinds of screen show the same
 * content.
 */
package gamessection

import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import featurescreens.FeatureScreenFragment
import navigation.AppActivityScreen
import org.melvorix.core.data.LuckyWheelBonus
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.games_section.api.models.GamesBonusSourceScreen
import screens.AppScreen
import testing.TestRepository

/** The games section's screens: the games list, the games that the app plays, promo settings, tickets and the bonus game host; the others are feature screens. */
class GamesSectionScreensFactory {
    /** With no game id, the games list (of a category, when one is given). */
    fun newGameScreen(gameId: Long = 0, categoryId: Int = 0): AppScreen = if (gameId == 0L) GamesFragment.screen(categoryId) else gameScreen(gameId)
    /**
     * gameName and testRepository don't affect the result, and the result is never null. An id of
     * 0 gives the "GamesSection/Game/0" screen, not the games list that newGameScreen gives for 0.
     */
    fun newGameWithTestScreen(gameId: Long, gameName: String, testRepository: TestRepository): AppScreen? = gameScreen(gameId)
    fun newPromoFragment(): AppScreen = org.melvorix.promo.impl.settings.presentation.PromoSettingsFragment.screen()
    fun newSupportFragment(): AppScreen = screen("Support")
    /**
     * Only the title goes into the key, for example "GamesSection/Tournament/Weekly"; the other
     * arguments don't change the screen.
     */
    fun newTournamentFragment(fromGames: Boolean, tournamentTitle: String, tournamentBgName: String, tournamentPrizeName: String): AppScreen =
        screen("Tournament/$tournamentTitle")
    fun newRegistrationFragment(): AppScreen = screen("Registration")
    /**
     * The key becomes "GamesSection/PromoType/<id>", which is the same form that screen() uses.
     */
    fun newPromoTypeFragment(promoTypeId: Int): AppActivityScreen = activityScreen("PromoType/$promoTypeId")
    fun newAccountFragment(): AppActivityScreen = activityScreen("Account")
    /**
     * The game type's gameId picks the screen just as a raw id would, so types with ids 1 to 3
     * open in-app games.
     */
    fun oneXGameScreen(gameType: OneXGamesType): AppScreen = gameScreen(gameType.gameId)
    /**
     * The key uses the source's string form, for example "GamesSection/Restore/<source>".
     */
    fun newRestoreFragment(source: GamesBonusSourceScreen): AppScreen = screen("Restore/$source")
    fun newPersonalDataFragment(): AppScreen = screen("PersonalData")
    /** The promo host playing the game of [gameId] with [bonus]. */
    fun newBonusGameScreen(gameId: Long, bonus: LuckyWheelBonus): AppScreen =
        com.github.terrakok.cicerone.androidx.FragmentScreen("GamesSection/BonusGame/$gameId/${bonus.id}") {
            // The key above holds both the game id and the bonus id, so two bonuses of the same
            // game count as distinct screens. The wheel bonus is copied into a GameBonus made of
            // its id, its type's value and its count.
            org.melvorix.bonus_games.impl.game.PromoGameFragment.newInstance(gameId, GameBonus(bonus.id, bonus.type.value, bonus.bonusCount))
        }
    /**
     * The result is never null, and gameName and testRepository don't enter it; only the game id
     * and the bonus id form the key.
     */
    fun newBonusGameFragment(gameId: Long, gameName: String, bonus: LuckyWheelBonus, testRepository: TestRepository): AppActivityScreen? =
        activityScreen("BonusGame/$gameId/${bonus.id}")
    fun newGameDetailsFragment(gameId: Long): AppScreen = screen("GameDetails/$gameId")
    fun newRulesGameFragment(gameId: Long): AppScreen = screen("GameRules/$gameId")
    /**
     * Tickets use the promo winners fragment under its own "GamesSection/Tickets" key, not a
     * feature screen.
     */
    fun newTicketsFragment(): AppScreen = promo.winners.PromoWinnersFragment.screen("GamesSection/Tickets")

    /** The screen of each game kind that the app plays, by its id on the games server. */
    private fun gameScreen(gameId: Long): AppScreen = when (gameId) {
        // For example, id 1 gives a GameFragment that builds a ScratchCardFragment, while id 7
        // falls through to "GamesSection/Game/7".
        1L -> GameFragment.screen(gameId, ::ScratchCardFragment)
        2L -> GameFragment.screen(gameId, ::MoreLessFragment)
        3L -> GameFragment.screen(gameId, ::AppleFortuneFragment)
        else -> screen("Game/$gameId")
    }

    /**
     * Adds the section prefix, so every feature screen key here starts with "GamesSection/".
     */
    private fun screen(key: String) = FeatureScreenFragment.screen("GamesSection/$key")

    /**
     * Each call returns a new anonymous activity screen; no instances are shared.
     */
    private fun activityScreen(key: String): AppActivityScreen = object : AppActivityScreen() {
        override val screenKey = "GamesSection/$key"
        // Each call builds a new feature screen of the same key and returns that screen's
        // fragment.
        override fun createFragment(factory: androidx.fragment.app.FragmentFactory) = screen(key).createFragment(factory)
    }
}
