package gamedetails

/** A game's statistic screen: the game, its sport and the sub-game (0 for the match itself). */
data class GameDetailsParams(val gameId: String, val sportId: Long, val subGameId: Int)
