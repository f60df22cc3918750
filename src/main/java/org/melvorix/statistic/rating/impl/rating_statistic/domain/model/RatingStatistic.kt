/*
 * Holds a rating page as immutable data: the header, one entry per row with its name and values,
 * titled groups with a size, name and value extras, and the selector options per type.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.domain.model

/** One page of a game's rating table: header, rows, groups, extras and the selectors offered. */
data class RatingStatistic(
    val header: List<String>,
    val entries: List<RatingStatisticEntry>,
    val groups: List<RatingStatisticGroup>,
    val extras: List<RatingStatisticExtra>,
    val selectors: SelectorsModel
) {
    companion object {
        /**
         * A page with nothing in it: every list is empty and the selector map is empty.
         */
        fun empty() = RatingStatistic(emptyList(), emptyList(), emptyList(), emptyList(), SelectorsModel(emptyMap()))
    }
}

data class RatingStatisticEntry(val name: String, val values: List<String>)

data class RatingStatisticGroup(val title: String, val size: Int)

data class RatingStatisticExtra(val name: String, val value: String)

data class SelectorOption(val name: String, val selected: Boolean, val count: Int)

/** Options per selector type, e.g. "sort" -> [rating, kills]. */
data class SelectorsModel(val selectors: Map<String, List<SelectorOption>>)
