/*
 * Holds what the duel screens exchange with the server: a build request with two teams of player
 * ids, and player records with their team numbers.
 */
package dueldata

/** Two teams of players that the user picked for a duel of one game. */
data class BuildDuelRequest(
    val gameId: Long,
    val firstTeam: List<Long>,
    val secondTeam: List<Long>,
    val lng: String,
)

data class PlayerForDuelResponse(val playerId: Long, val playerName: String, val team: Int)

data class AvailablePlayerResponse(val id: Long, val name: String, val teamNumber: Int)
