/*
 * Turns the stage-table DTOs into domain models and fills every gap the server leaves. Missing
 * text and collections become empty, missing counts become -1, and an unknown colour becomes NONE.
 * toStageTable looks each row's team up by id, and toCustomStageTable copies field by field.
 */
package app.stage.table.data

import stagedomain.CustomStageTable
import org.melvorix.statistic.statistic_core.domain.models.StageTableRowColorType
import stagedomain.StageTable
import stagedomain.StageTableRow
import stagedomain.StageTableRowColor
import stagedomain.StageTableTeam

object StageTableMapper {
    /** Joins each row with its team; a value the server left out becomes -1. */
    fun toStageTable(state: StageTableStateDto, players: List<StageTeamDto>): StageTable {
        // If players has duplicate ids, the last one wins. A row whose teamId is not found keeps
        // its place, but gets an empty name, image and short name.
        val teams = players.associateBy { it.id }
        return StageTable(
            id = state.id.orEmpty(),
            title = state.title.orEmpty(),
            tables = state.groups.orEmpty().mapValues { (_, rows) ->
                rows.map { row ->
                    val team = teams[row.teamId]
                    // The row's points go into both the team and the row. The colour must equal a
                    // constant's name exactly, so null or a case-different string gives NONE.
                    StageTableRow(
                        team = StageTableTeam(row.teamId, team?.name.orEmpty(), team?.image.orEmpty(), team?.shortName.orEmpty(), row.points ?: -1),
                        rowColor = StageTableRowColor(
                            StageTableRowColorType.entries.find { it.name == row.color } ?: StageTableRowColorType.NONE
                        ),
                        games = row.games ?: -1,
                        wins = row.wins ?: -1,
                        draws = row.draws ?: -1,
                        losses = row.losses ?: -1,
                        goalsScored = row.scored ?: -1,
                        goalsMissed = row.missed ?: -1,
                        points = row.points ?: -1,
                        statuses = row.form.orEmpty()
                    )
                }
            },
            nextStageTitles = state.next.orEmpty()
        )
    }
}

/**
 * The unnamed sixth argument is true when the server sent no players map or an empty one.
 */
fun CustomStageTableResponse.toCustomStageTable(): CustomStageTable = CustomStageTable(
    modelOptionName = optionName.orEmpty(),
    scoreBoardModelOptionName = scoreBoardOptionName.orEmpty(),
    modelTitles = titles.orEmpty(),
    modelPlayersMap = players.orEmpty(),
    playerGamesCountMap = gamesCount.orEmpty(),
    players.isNullOrEmpty(),
    filterModelTitles = filterTitles.orEmpty()
)
