package stagedomain

/** A team of a stage table (LoL), as the statistics server names it. */
data class StageTeam(val id: String, val name: String)

/** One column's cell of a team's row: the column title (empty for untitled) and its values. */
data class ValueCell(val title: String, val outcomes: List<String>)
