/*
 * Combines the repository's paged rating statistics into one RatingStatistic. Entries come from
 * the lowest-numbered page, groups and extras are gathered from every page, and header and
 * selectors come from page 0.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase

import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.RatingStatistic
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.RatingStatisticExtra
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.RatingStatisticGroup
import org.melvorix.statistic.rating.impl.rating_statistic.domain.repository.RatingStatisticRepository

class GetRatingStatisticUseCase(
    private val ratingStatisticRepository: RatingStatisticRepository
) {

    operator fun invoke(): RatingStatistic {
        val ratingStatistics = ratingStatisticRepository.getRatingStatistics()
        // min() throws when the repository returns an empty map.
        val minPageNumber = ratingStatistics.keys.min()
        val firstPage = ratingStatistics[minPageNumber]
        val entries = firstPage?.entries.orEmpty()
        val groups = mutableListOf<RatingStatisticGroup>()
        val extras = mutableListOf<RatingStatisticExtra>()
        // Groups and extras are appended in the map's iteration order of pages.
        ratingStatistics.forEach { (_, page) ->
            groups.addAll(page.groups)
            extras.addAll(page.extras)
        }
        // Header and selectors are taken from page 0.
        val result = ratingStatistics[0] ?: RatingStatistic.empty()
        return RatingStatistic(
            header = result.header,
            entries = entries,
            groups = groups,
            extras = extras,
            selectors = result.selectors
        )
    }
}
