/*
 * Loads a cup stage table through the repository and runs buildTableGroups on it to check the nine
 * headers, the parallel row and cell lists, and cell values. Hand-built rows then show where a
 * dash stands in for a value and how goals become a difference. The last test calls createItem
 * with ValueCells to see which cells feed a row's values.
 */
package org.platform.app.cyber

import org.platform.app.LaunchedAppTest
import stagedomain.StageTeam
import stagedomain.ValueCell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.cyber.cyberstatistic.impl.presentation.stagetable.lol.item.createItem
import org.melvorix.statistic.statistic_core.domain.models.StageTableRowColorType
import stagedomain.StageTable
import stagedomain.StageTableRow
import stagedomain.StageTableRowColor
import stagedomain.StageTableTeam
import stageui.GroupFilter
import stageui.StageTableCell
import stageui.StageTableRowItem
import ui.statistic.stagetable.buildTableGroups
import app.stage.models.StageId

/** A stage table loaded from the server stand-in and mapped into its nine columns. */
class StageTableTest : LaunchedAppTest() {

    /**
     * A getter, so every access reads app.cyberStatistic afresh instead of a value captured when
     * the class is built.
     */
    private val module get() = app.cyberStatistic

    @Test
    fun cupTableLoadsAndMapsEveryGroupWithNineColumns() = runBlocking {
        val table = module.stageTableRepository.getStageTable(StageId.Cup("s1"))
        val content = table.buildTableGroups(listOf(GroupFilter("Group A"), GroupFilter("Group B")), module.resourceManager, true)
        assertEquals(listOf("G", "W", "D", "L", "GS", "GA", "Goals", "Pts", "Form"), content.standatdsHeaders.map { it.title.text })
        // per group: title, header and four team rows, in both lists
        assertEquals(12, content.tableList.size)
        assertEquals(12, content.stageTableCell.size)
        // Index 2 skips the first group's title and header, giving its first team row.
        val firstRow = content.stageTableCell[2]
        assertEquals(9, firstRow.size)
        // Column 0, under "G", shows 3. Column 8, under "Form", holds three statuses.
        assertEquals("3", (firstRow[0] as StageTableCell.Text).text)
        assertEquals(3, (firstRow[8] as StageTableCell.Form).statuses.size)
        assertEquals("1", (content.tableList[2] as StageTableRowItem).position)
        assertEquals(listOf("Next stage after s1"), module.stageTableRepository.getNextStageTitleModels(StageId.Cup("s1")).map { it.title })
    }

    @Test
    fun missingValuesShowDashesAndGoalsShowTheDifference() {
        // Every row has the same team and colour, and -1 as the first number. Only the scored and
        // missed values vary.
        fun row(scored: Int, missed: Int) = StageTableRow(
            StageTableTeam("a", "A", "", "A", 3), StageTableRowColor(StageTableRowColorType.GREEN),
            -1, 1, 0, 0, scored, missed, 3, listOf("W")
        )
        // The third row has scored -1, so its goals cell shows a dash. The -1 in the first column
        // shows a dash in every row.
        val table = StageTable("1", "t", mapOf("" to listOf(row(12, 7), row(3, 8), row(-1, 2))), emptyList())
        val cells = table.buildTableGroups(listOf(GroupFilter("")), module.resourceManager, false).stageTableCell
        assertEquals("-", (cells[1][0] as StageTableCell.Text).text)
        // Worked example: 12 scored and 7 missed gives "12-7|+5", and 3 and 8 gives "3-8|-5".
        // drop(1) skips the one entry before the group's three rows.
        assertEquals(listOf("12-7|+5", "3-8|-5", "-"), cells.drop(1).map { (it[6] as StageTableCell.Text).text })
    }

    @Test
    fun lolRowTakesValuesAfterTheFirstTitledCell() {
        // Only the second cell has a title. Values are taken from the cells after it, so the third
        // cell gives "5" and the fourth, which has no values, gives "-".
        val cells = listOf(ValueCell("", listOf("x")), ValueCell("Team", listOf("y")), ValueCell("", listOf("5")), ValueCell("", emptyList()))
        val item = createItem(StageTeam("7", "Seven"), cells, 4, 0, true)
        // The fifth value has no cell left to read, so it also shows a dash.
        assertEquals(listOf("5", "-", "-"), listOf(item.firstValue.value, item.secondValue.value, item.fifthValue.value))
        // The 0 passed here yields place "1".
        assertEquals("1", item.place.value)
    }
}
