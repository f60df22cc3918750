/*
 * Turns game details params into the game's navigation screen.
 */
package cyberstatistic

import app.brarimex.screens.BrariMexScreens
import com.github.terrakok.cicerone.Screen
import gamedetails.GameDetailsParams

/** A cyber game's statistic screen. */
class CyberGameStatisticScreenFactory(private val stageScreens: BrariMexScreens) {
    /**
     * A sub-game id of zero or less is sent as an empty string, so 7 gives "7" and 0 gives "".
     */
    fun getCyberGameStatisticFlow(params: GameDetailsParams): Screen =
        stageScreens.getGameScreen(params.sportId, params.gameId, if (params.subGameId > 0) "${params.subGameId}" else "")
}
