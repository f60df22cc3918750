/*
 * Data holders. A custom stage table has string-keyed maps of players and game counts, and its
 * isEmpty is stored rather than computed. A stage group pairs a key with a title.
 */
package stagedomain

/** A stage table in the layout that a game's own scoreboard uses (player statistics per option). */
data class CustomStageTable(
    val modelOptionName: String,
    val scoreBoardModelOptionName: String,
    val modelTitles: List<String>,
    val modelPlayersMap: Map<String, List<String>>,
    val playerGamesCountMap: Map<String, Int>,
    val isEmpty: Boolean,
    val filterModelTitles: List<String>
)

data class StageGroup(val key: String, val title: String)
