package players

/** A player of a game that the user can put into a bet-constructor team. */
data class PlayerModel(val playerId: Long, val name: String)
