package gamescreenparams

import java.io.Serializable

/** Opens the screen of one sport game. */
data class GameScreenGeneralParams(val gameId: Long, val sportId: Long = 0L, val live: Boolean = false) : Serializable
