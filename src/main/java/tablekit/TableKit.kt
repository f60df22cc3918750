/*
 * Defines the statistics table kit's row marker and the cell values. The values form a sealed set,
 * so a when over them can be exhaustive.
 */
package tablekit

/** A row of the statistics table kit. */
interface TableItem

/** What a cell holds besides its text: a text, a space or a gap in pixels. */
sealed class CellValue {
    data class Text(val text: String) : CellValue()
    data class Space(val size: Int) : CellValue()
    data class Gap(val size: Int) : CellValue()
}
