/*
 * Models a stage's standings. Each group key maps to its rows, and each row holds one team's line:
 * a colour type, game and goal counts, points and recent results. The stage also lists the titles
 * of the stages that follow it.
 */
package stagedomain

import org.melvorix.statistic.statistic_core.domain.models.StageTableRowColorType

/** A stage's standings: one table per group key ("" for a stage without groups). */
data class StageTable(
    val id: String,
    val title: String,
    val tables: Map<String, List<StageTableRow>>,
    val nextStageTitles: List<StageTitleModel>
)

/**
 * points sits on the team as well as on the row, so both places carry their own copy of the value.
 */
data class StageTableTeam(val id: String, val name: String, val logo: String, val shortName: String, val points: Int)

/**
 * Wraps the statistics colour type so that a row carries it as its own value type.
 */
data class StageTableRowColor(val type: StageTableRowColorType)

/** One team's line; -1 marks a missing value. Statuses are the last results: W, D or L. */
data class StageTableRow(
    val team: StageTableTeam,
    val rowColor: StageTableRowColor,
    val games: Int,
    val wins: Int,
    val draws: Int,
    val losses: Int,
    val goalsScored: Int,
    val goalsMissed: Int,
    val points: Int,
    val statuses: List<String>
)
