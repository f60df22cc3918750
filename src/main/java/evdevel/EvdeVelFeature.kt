/*
 * Opens the bonus-game feature screen under a path key made from the game id and name.
 */
package evdevel

import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import featurescreens.FeatureScreenFragment
import screens.AppScreen

/** The bonus games' screens; not in this part of the program (feature screens). */
class EvdeVelFeature {
    fun evdeVelScreenFactory(): EvdeVelFeature = this

    /**
     * Returns null when gameType is null, and any other type gives the same screen; e.g. id 7 and
     * name "Dice" open "EvdeVel/7/Dice".
     */
    fun getEvdeVelScreen(gameId: Long, gameType: OneXGamesTypeCommon?, gameName: String): AppScreen? =
        gameType?.let { FeatureScreenFragment.screen("EvdeVel/$gameId/$gameName") }
}
