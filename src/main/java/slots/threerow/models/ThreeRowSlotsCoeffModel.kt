/*
 * Holds one coefficient entry: an int array, its coefficient and game type.
 */
package slots.threerow.models

import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType

data class ThreeRowSlotsCoeffModel(
    val value: IntArray,
    val coefficient: Double,
    val gameType: OneXGamesType
)
