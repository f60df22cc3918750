/*
 * Request bodies of the MoreLess game: placing a bet, loading the active game and making a move.
 */
package games.moreless.api.models

data class MakeBetGameRequest(val betSum: Double, val accountId: Long, val bonusId: Long, val lng: String)

data class GetActiveGameRequest(val accountId: Long, val lng: String)

/** userChoice: 1 = the next number is more, 2 = less. */
data class MakeActionRequest(val userChoice: Int, val actionNumber: Int, val lng: String)
