/*
 * Asks the rating statistic repository to clear its selectors; holds no state of its own.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase

import org.melvorix.statistic.rating.impl.rating_statistic.domain.repository.RatingStatisticRepository

class ClearSelectorsScenario(
    private val repository: RatingStatisticRepository
) {
    fun clear() {
        repository.clearSelectors()
    }
}
