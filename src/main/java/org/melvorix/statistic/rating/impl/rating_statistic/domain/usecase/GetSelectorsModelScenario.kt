/*
 * Loads the stored selectors for a game and removes selector types with fewer than two options
 * before returning them.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase

import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorsModel
import org.melvorix.statistic.rating.impl.rating_statistic.domain.repository.RatingStatisticRepository

class GetSelectorsModelScenario(
    private val filterNotEmptySelectorsUseCase: FilterNotEmptySelectorsUseCase,
    private val repository: RatingStatisticRepository,
) {
    suspend fun getSelectorsModel(gameId: String): SelectorsModel? {
        // A null from the repository is returned as null without filtering.
        return repository.getSelectors(gameId)?.let { filterNotEmptySelectorsUseCase.invoke(it) }
    }
}
