/*
 * Builds one row model for a stage table from a team and its column of value cells. createItem
 * skips the cells up to and including the first titled one, then fills five value slots from the
 * cells that follow, stopping before titleColumnSize. Each slot gets that cell's first outcome, or
 * "-" when the cell or outcome is absent.
 */
package org.melvorix.cyber.cyberstatistic.impl.presentation.stagetable.lol.item

import resources.StatisticStageRes
import stagedomain.StageTeam
import stagedomain.ValueCell
import org.melvorix.statistic.statistic_core.utils.TeamInfoHelper
import org.melvorix.ui_common.utils.orDefault

internal fun createItem(
    team: StageTeam,
    valueColumn: List<ValueCell>,
    titleColumnSize: Int,
    index: Int,
    lastIndex: Boolean
): LolStageTableItem {
    // Values start right after the first cell that has a title
    val firstTitledIndex = valueColumn.indexOfFirst { it.title.isNotEmpty() }
    // If no cell has a title, indexOfFirst gives -1 and the slice starts at 0. Example: titled
    // cell at 1 and titleColumnSize 6 give cells 2 to 5, so the fifth value is "-".
    val formattedValueColumn =
        valueColumn.slice(firstTitledIndex + 1 until titleColumnSize)
    return LolStageTableItem(
        id = index.toLong() + 1L,
        place = LolStageTableItem.Payload.Place("${index + 1}"),
        teamInfo = LolStageTableItem.Payload.TeamInfo(
            name = team.name,
            image = TeamInfoHelper.getImageUrl(team.id)
        ),
        firstValue = LolStageTableItem.Payload.FirstValue(
            formattedValueColumn.getOrNull(0)?.outcomes?.firstOrNull().orDefault("-")
        ),
        secondValue = LolStageTableItem.Payload.SecondValue(
            formattedValueColumn.getOrNull(1)?.outcomes?.firstOrNull().orDefault("-")
        ),
        thirdValue = LolStageTableItem.Payload.ThirdValue(
            formattedValueColumn.getOrNull(2)?.outcomes?.firstOrNull().orDefault("-")
        ),
        fourthValue = LolStageTableItem.Payload.FourthValue(
            formattedValueColumn.getOrNull(3)?.outcomes?.firstOrNull().orDefault("-")
        ),
        fifthValue = LolStageTableItem.Payload.FifthValue(
            formattedValueColumn.getOrNull(4)?.outcomes?.firstOrNull().orDefault("-")
        ),
        background = LolStageTableItem.Payload.Background(getBackgroundRes(lastIndex))
    )
}

fun getBackgroundRes(lastIndex: Boolean): Int {
    // Only the row flagged as last gets the last background; every other row gets the first one.
    return if (lastIndex) {
        StatisticStageRes.statistic_stage_last_bg
    } else {
        StatisticStageRes.statistic_stage_first_bg
    }
}
