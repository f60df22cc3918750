/*
 * Request bodies for a game's server calls: reading the active game, acting at a step and column,
 * getting the win, and creating a game with its bet. All of them carry the group and the game
 * types.
 */
package requests

data class GetActiveGameRequest(val group: Int, val gameTypes: List<Long>)

data class MakeActionRequest(
    val userId: Long,
    val actionStep: Int,
    val choiceColumnPosition: Int,
    val group: Int,
    val gameTypes: List<Long>,
)

data class GetWinRequest(val userId: Long, val actionStep: Int, val group: Int, val gameTypes: List<Long>)

data class CreateGameRequest(
    val userId: Long,
    val bonusId: Long,
    val walletId: Long,
    val betSum: Double,
    val platform: Int,
    val group: Int,
    val gameTypes: List<Long>,
)
