/*
 * UI models for a stage table. The cell, title, header and row types all implement TableItem, so
 * one list can mix them. StageTableContent joins the cell grid, a flat item list, the column
 * headers and the shadows, and each shadow may or may not carry a title.
 */
package stageui

import tablekit.CellValue
import tablekit.TableItem

data class GroupFilter(val groupKey: String)

data class GroupTitle(val title: String) : TableItem

/**
 * color is a plain int. The status mapper puts -1 here for any letter other than W, D or L.
 */
data class StatusModel(val text: String, val color: Int)

sealed class StageTableCell : TableItem {
    class Empty : StageTableCell() {
        /**
         * Empty has no fields, so all instances are equal to each other and share hash 0.
         */
        override fun equals(other: Any?) = other is Empty
        override fun hashCode() = 0
    }
    data class Title(val title: String) : StageTableCell()
    data class Text(val text: String, val color: Int) : StageTableCell()
    /**
     * The form cell carries the recent-result letters with their colours, together with the row's
     * other cell values.
     */
    data class Form(val backgroundColor: Int, val statuses: List<StatusModel>, val additionalData: List<CellValue>) :
        StageTableCell()
}

data class StageTableContent(
    val stageTableCell: List<List<TableItem>>,
    val tableList: List<TableItem>,
    val standatdsHeaders: List<StageTableTitle>,
    val shadows: List<StageTableShadow>
)

data class StageTableHeader(val leftTitle: String, val centerTitle: String, val rightTitle: String) : TableItem

data class StageTableRowItem(
    val name: String,
    val teamLogo: String,
    val iconRes: Int,
    val shortName: String,
    val point: Int,
    val position: String,
    val additionalData: List<CellValue>,
    val footerSize: Int,
    val headerSize: Int
) : TableItem

sealed class StageTableShadow {
    data class Titled(val title: String, val isShadowVisible: Boolean) : StageTableShadow()
    data class Plain(val isShadowVisible: Boolean) : StageTableShadow()
}

data class StageTableTitle(val title: StageTableTitleText) {
    /**
     * Lets a plain string build a title without wrapping it in StageTableTitleText first.
     */
    constructor(text: String) : this(StageTableTitleText(text))
}

data class StageTableTitleText(val text: String)
