/*
 * Serializable description of a single bet's game.
 */
package org.melvorix.betting.core.coupon.models

import java.io.Serializable

/** The game of a single bet: its id, sport and the two sides' names. */
data class SingleBetGame(
    val gameId: Long,
    val sportId: Long,
    val champName: String,
    val teamOneName: String,
    val teamTwoName: String,
    val live: Boolean = false,
) : Serializable {
    /**
     * Computed on each read and left out of equals; teams A and B give "A - B".
     */
    val matchName: String get() = "$teamOneName - $teamTwoName"
}
