/*
 * Carries the outcome of one three-row slots round: stake, win, result grid as nested int lists
 * and the balance afterward.
 */
package slots.threerow.models

import org.melvorix.games_section.api.models.GameBonus

data class ThreeRowSlotsModel(
    val betSum: Double,
    val sumWin: Double,
    val states: List<List<Int>>,
    val gameStatus: Long,
    val winCoefficient: Double,
    val newBalance: Double,
    val bonus: GameBonus,
    val accountId: Long,
)
