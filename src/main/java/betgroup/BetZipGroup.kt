/*
 * Describes a market group of bets. BetZipUtils picks a group's layout from its id and works out
 * how many bets it shows.
 */
package betgroup

import betzip.BetZip

/** A group (market) of bets; expanded tells whether its bets are shown. */
data class BetZipGroup(
    val sportId: Long = 0L,
    val groupId: Long,
    val name: String = "",
    val status: Int = 0,
    val betListSize: Int = 0,
    val betList: List<BetZip> = emptyList(),
    val visibleCount: Int = 0,
    val expanded: Boolean = false,
)

object BetZipUtils {
    /** Groups whose bets are shown in rows of three (e.g. 1X2 markets). */
    private val THREE_COLUMN_GROUPS = setOf(1L, 8L)

    /**
     * Both layouts show six bets, as 3×2 or 2×3. For example, 10 bets with three columns and
     * paramsCount 4 give min(10, max(4, 6)) = 6, and 4 bets give 4.
     */
    enum class GroupType(val columns: Int, val visibleRows: Int) { THREE_COLUMNS(3, 2), TWO_COLUMNS(2, 3) }

    /**
     * Only group ids 1 and 8 get three columns; every other id gets two.
     */
    fun groupType(groupId: Long): GroupType =
        if (groupId in THREE_COLUMN_GROUPS) GroupType.THREE_COLUMNS else GroupType.TWO_COLUMNS

    /** How many bets a collapsed group shows: whole rows, never more than it holds. */
    fun visibleCount(betZips: List<BetZip>, type: GroupType, paramsCount: Int): Int =
        minOf(betZips.size, maxOf(paramsCount, type.columns * type.visibleRows))
}
