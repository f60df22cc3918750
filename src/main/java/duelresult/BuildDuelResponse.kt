package duelresult

/** A built duel (old API): the duel game id, named by its teams. */
data class BuildDuelResponse(val duelGameId: Long, val title: String)
