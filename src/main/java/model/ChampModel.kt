package model

/** A championship of the popular feed. */
data class ChampModel(val id: Long, val name: String, val sportId: Long, val gamesCount: Int)
