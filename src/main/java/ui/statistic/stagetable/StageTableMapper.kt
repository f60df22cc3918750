/*
 * Turns a StageTable's grouped rows into StageTableContent. The result holds two parallel lists,
 * one of row items per group and one of nine-column statistic cells, plus the shared column
 * headers and one shadow per non-header entry. buildTableGroups drives the work, calling
 * buildTableRows and buildGroupedTables once per selected group. getRowColor gives each team the
 * same colour in both lists.
 */
package ui.statistic.stagetable

import tablekit.CellValue
import tablekit.TableItem
import uikit.UiKitColor
import resources.DimensionResources
import resources.StringResources
import resources.ResourceManager
import stagedomain.StageTable
import stagedomain.StageTableRow
import stagemappers.toStatusModel
import stageui.GroupFilter
import stageui.GroupTitle
import stageui.StageTableCell
import stageui.StageTableContent
import stageui.StageTableHeader
import stageui.StageTableRowItem
import stageui.StageTableShadow
import stageui.StageTableTitle
import org.melvorix.statistic.statistic_core.domain.models.StageTableRowColorType

fun StageTable.buildTableGroups(
    groupFilterList: List<GroupFilter>,
    resourceManager: ResourceManager,
    shadowVisible: Boolean
): StageTableContent {
    val headers = buildTableHeaders(resourceManager)
    val globalTable = mutableListOf<List<TableItem>>()
    val localTable = mutableListOf<TableItem>()
    val withTitleKeys = mutableListOf<String>()
    // Keeps the group keys that appear as a groupKey in groupFilterList, in the map's iteration
    // order rather than the filter list's. An empty filter list yields no groups, and duplicate
    // filter entries add nothing.
    tables.keys.forEach { groupKey ->
        if (groupFilterList.map { it.groupKey }.contains(groupKey)) {
            withTitleKeys.add(groupKey)
        }
    }

    withTitleKeys.forEach { groupKey ->
        if (groupKey.isNotBlank()) {
            localTable.add(GroupTitle(groupKey))
            globalTable.add(headers.map { StageTableCell.Empty() })
        }

        localTable.add(
            StageTableHeader(
                leftTitle = resourceManager.getString(StringResources.player_number_header),
                centerTitle = resourceManager.getString(StringResources.team),
                rightTitle = resourceManager.getString(StringResources.player_number_header) +
                    resourceManager.getString(StringResources.team)
            )
        )
        // The titles come from buildTableHeaders, so this row lines up with the nine cells
        // buildStageTableRows makes per team.
        globalTable.add(headers.map { StageTableCell.Title(it.title.text) })
        globalTable.addAll(buildGroupedTables(groupKey, tables, resourceManager))
        localTable.addAll(buildTableRows(groupKey, tables, resourceManager))
    }

    return StageTableContent(
        stageTableCell = globalTable,
        tableList = localTable,
        standatdsHeaders = headers,
        shadows = localTable.filter { it !is StageTableHeader }.map {
            // Headers are dropped first, so shadows holds one Titled entry per group title and one
            // Plain entry per team row. For key "A" with 3 rows, that is 4 shadows against 5 local
            // entries.
            when (it) {
                is GroupTitle ->
                    StageTableShadow.Titled(
                        title = it.title,
                        isShadowVisible = shadowVisible
                    )

                else ->
                    StageTableShadow.Plain(
                        isShadowVisible = shadowVisible
                    )
            }
        }
    )
}

/**
 * Nine column titles, in the order buildStageTableRows fills its cells: games, wins, draws,
 * losses, goals scored, goals missed, difference, points, team shape.
 */
private fun buildTableHeaders(resourceManager: ResourceManager) = listOf(
    StageTableTitle(resourceManager.getString(StringResources.stage_table_title_count_games)),
    StageTableTitle(resourceManager.getString(StringResources.stage_table_status_win)),
    StageTableTitle(resourceManager.getString(StringResources.stage_table_status_draw)),
    StageTableTitle(resourceManager.getString(StringResources.stage_table_status_lose)),
    StageTableTitle(resourceManager.getString(StringResources.stage_table_title_count_goals_scored)),
    StageTableTitle(resourceManager.getString(StringResources.stage_table_title_count_goals_missed)),
    StageTableTitle(resourceManager.getString(StringResources.stage_table_title_count_goals_difference)),
    StageTableTitle(resourceManager.getString(StringResources.stage_table_title_count_points)),
    StageTableTitle(resourceManager.getString(StringResources.stage_table_title_team_shape))
)

private fun buildGroupedTables(
    level: String,
    tableModel: Map<String, List<StageTableRow>>,
    resourceManager: ResourceManager
): List<List<TableItem>> {
    val list = mutableListOf<List<TableItem>>()
    // The key always comes from tables.keys, so the lookup finds it; any other key gives an empty
    // list.
    tableModel[level]?.forEach { row ->
        list.add(buildStageTableRows(row, resourceManager))
    }
    return list
}

private fun buildTableRows(
    level: String,
    tableModel: Map<String, List<StageTableRow>>,
    resourceManager: ResourceManager
): List<TableItem> {
    // position is one-based within the group, so index 0 becomes "1" and numbering restarts for
    // each group. point comes from row.team.points, not from the row's points column.
    return tableModel[level]?.mapIndexed { index, row ->
        StageTableRowItem(
            name = row.team.name,
            teamLogo = row.team.logo,
            iconRes = getRowColor(row.rowColor.type),
            shortName = row.team.shortName,
            point = row.team.points,
            position = (index + 1).toString(),
            additionalData = listOf(
                CellValue.Text((index + 1).toString()),
                CellValue.Text(row.team.name),
                CellValue.Space(resourceManager.getDimension(DimensionResources.space_8)),
                CellValue.Gap(resourceManager.getDimension(DimensionResources.space_16))
            ),
            footerSize = resourceManager.getDimension(DimensionResources.size_144),
            headerSize = resourceManager.getDimension(DimensionResources.size_68)
        )
    }?.toList().orEmpty()
}

/**
 * Each plain type maps to the 40 shade of its static colour and each LIGHT_ type to the 20 shade;
 * any other type returns -1.
 */
private fun getRowColor(colorId: StageTableRowColorType): Int {
    return when (colorId) {
        StageTableRowColorType.GREEN -> UiKitColor.uikitStaticGreen40
        StageTableRowColorType.LIGHT_GREEN -> UiKitColor.uikitStaticGreen20
        StageTableRowColorType.YELLOW -> UiKitColor.uikitStaticYellow40
        StageTableRowColorType.LIGHT_YELLOW -> UiKitColor.uikitStaticYellow20
        StageTableRowColorType.LIGHT_RED -> UiKitColor.uikitStaticRed20
        StageTableRowColorType.RED -> UiKitColor.uikitStaticRed40
        else -> -1
    }
}

private fun buildStageTableRows(
    row: StageTableRow,
    resourceManager: ResourceManager
): List<StageTableCell> {
    val typeColor = getRowColor(row.rowColor.type)
    val individualSpace = listOf(
        CellValue.Space(resourceManager.getDimension(DimensionResources.space_8)),
        CellValue.Gap(resourceManager.getDimension(DimensionResources.space_48)),
        CellValue.Space(resourceManager.getDimension(DimensionResources.space_8)),
        CellValue.Space(resourceManager.getDimension(DimensionResources.space_4))
    )

    // Cell order must stay in step with buildTableHeaders so each value sits under its title. The
    // difference column gets the combined string from formatGoals.
    return listOf(
        StageTableCell.Text(formatValue(row.games), typeColor),
        StageTableCell.Text(formatValue(row.wins), typeColor),
        StageTableCell.Text(formatValue(row.draws), typeColor),
        StageTableCell.Text(formatValue(row.losses), typeColor),
        StageTableCell.Text(formatValue(row.goalsScored), typeColor),
        StageTableCell.Text(formatValue(row.goalsMissed), typeColor),
        StageTableCell.Text(formatGoals(row.goalsScored, row.goalsMissed), typeColor),
        StageTableCell.Text(formatValue(row.points), typeColor),
        StageTableCell.Form(
            backgroundColor = typeColor,
            statuses = row.statuses.map(::toStatusModel),
            additionalData = individualSpace
        )
    )
}

private fun formatGoals(goalsScored: Int, goalsMissing: Int): String {
    // Either side at -1 gives a single dash. Otherwise 12 and 7 give "12-7|+5", 3 and 3 give
    // "3-3|0", and 2 and 5 give "2-5|-3", since only positive differences get a plus sign.
    if (goalsScored == -1 || goalsMissing == -1) return "-"

    val diff = goalsScored - goalsMissing
    val diffStr = if (diff > 0) "+$diff" else "$diff"

    return "$goalsScored-$goalsMissing|$diffStr"
}

// -1 marks a missing value
private fun formatValue(value: Int): String {
    // Only exactly -1 becomes a dash; every other value, zero included, prints as a number.
    return if (value != -1) value.toString() else "-"
}
