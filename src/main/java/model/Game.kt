package model

/** A game of the games section: its id, name and category. */
data class Game(val id: Long, val name: String, val categoryId: Long)
