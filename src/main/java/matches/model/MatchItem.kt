package matches.model

/** A match of a matches list: the game, its championship, the sides, the score and flags. */
data class MatchItem(
    val gameId: Long,
    val sportId: Long,
    val constId: Long,
    val champName: String,
    val teamOne: String,
    val teamTwo: String,
    val score: String,
    val live: Boolean,
    val finished: Boolean,
    val favorite: Boolean,
)
