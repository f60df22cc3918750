/*
 * Builds navigation screens for a game's statistics. A game in play goes to CyberGameScreen with
 * its id parsed to a Long, and a final statistic goes to the stage screens' game screen.
 */
package statistic

import app.brarimex.screens.BrariMexScreens
import app.cyber.screens.CyberGameScreen
import com.github.terrakok.cicerone.Screen

/** A game's statistic screens: a game as it is played, and a game's final statistic (the stage screens' game screen). */
class StatisticScreenFactory(private val stageScreens: BrariMexScreens) {
    /**
     * gameId must hold a decimal number, since toLong throws NumberFormatException otherwise;
     * "12345" becomes 12345L.
     */
    fun getGameStatisticFlow(gameId: String, sportId: Long, subSportId: Long, champId: Long): Screen =
        CyberGameScreen(sportId, gameId.toLong())

    fun getStatisticFlow(id: String, sportIdScreen: Long): Screen = stageScreens.getGameScreen(sportIdScreen, id, "")
}
