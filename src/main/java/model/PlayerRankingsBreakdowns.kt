/*
 * Rankings models: a player's total and the points of each tournament.
 */
package model

/** A player's ranking points, broken down by tournament. */
data class PlayerRankingsBreakdowns(val playerId: String, val total: Int, val breakdowns: List<PlayerRankingsBreakdown>)

data class PlayerRankingsBreakdown(val tournament: String, val points: Int)
