/*
 * GameBonus() is empty: isEmpty checks bonusId alone, ignoring type and count.
 */
package org.melvorix.games_section.api.models

/** The bonus a game round is played with; id 0 means "no bonus". */
data class GameBonus(val bonusId: Long = 0L, val bonusType: Int = 0, val count: Long = 0L) {
    val isEmpty: Boolean get() = bonusId == 0L
}
