/*
 * Contract for playing a scratch card on the server, and for keeping one result. getGameResult
 * returns that result until saveGameResult or reset changes it.
 */
package scratchcarddata

import org.melvorix.games_section.api.models.GameBonus
import scratchcardmodels.ScratchCardGameResult

interface ScratchCardRepository {
    fun getGameResult(): ScratchCardGameResult

    suspend fun play(accountId: Long, betSum: Double, bonusAccountType: GameBonus): ScratchCardGameResult

    fun reset()

    fun saveGameResult(gameResult: ScratchCardGameResult)
}
