/*
 * Requests one page of rating statistics for a game from the repository, passing the selectors
 * along with a row offset derived from the page index.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase

import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.RatingStatistic
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorsModel
import org.melvorix.statistic.rating.impl.rating_statistic.domain.repository.RatingStatisticRepository

class GetSelectorsPageUseCase(
    private val repository: RatingStatisticRepository
) {

    suspend operator fun invoke(
        gameId: String,
        page: Int,
        selectorsModel: SelectorsModel?,
        pageSize: Int
    ): RatingStatistic {
        // Page 2 with pageSize 20 gives offset 40, and page 0 gives offset 0.
        val offset = pageSize * page
        return repository.getPage(gameId, page, pageSize, offset, selectorsModel)
    }
}
