package duelenvelope

/** A built duel (envelope API): the duel game id and its two teams. */
data class BuiltDuelResponse(val duelGameId: Long, val firstTeam: List<Long>, val secondTeam: List<Long>)
