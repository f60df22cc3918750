/*
 * Passes the repository's selector flow through unchanged, so collectors get whatever
 * SelectorsModel values the repository emits, with no filtering or merging here.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase

import kotlinx.coroutines.flow.Flow
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorsModel
import org.melvorix.statistic.rating.impl.rating_statistic.domain.repository.RatingStatisticRepository

class ObserveSelectorsUseCase(
    private val ratingStatisticRepository: RatingStatisticRepository
) {

    operator fun invoke(): Flow<SelectorsModel> {
        return ratingStatisticRepository.observeSelectors()
    }
}
