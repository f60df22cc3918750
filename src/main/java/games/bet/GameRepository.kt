/*
 * Defines the bet game's data contract: suspending loads of coefficient rows and bet placement,
 * plus non-suspending reading and handling of a GameResult.
 */
package games.bet

import betgame.BetResult
import betgame.GameResult
import org.melvorix.games_section.api.models.GameBonus

interface GameRepository {

    suspend fun loadCoefficients(): List<List<Double>>

    suspend fun placeBet(
        userChoice: List<Int>,
        activeWalletId: Long,
        betSum: Double,
        gameBonus: GameBonus
    ): BetResult

    fun getGameResult(): GameResult

    fun handleGameResult(gameResult: GameResult)
}
