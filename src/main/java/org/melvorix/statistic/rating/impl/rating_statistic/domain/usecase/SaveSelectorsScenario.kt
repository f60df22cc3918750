/*
 * Stores a game's selector model through the repository and suspends until the repository's
 * saveSelectors returns, without changing the model.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase

import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorsModel
import org.melvorix.statistic.rating.impl.rating_statistic.domain.repository.RatingStatisticRepository

class SaveSelectorsScenario(
    private val repository: RatingStatisticRepository,
) {
    suspend fun saveSelectors(
        gameId: String,
        selector: SelectorsModel
    ) {
        repository.saveSelectors(gameId, selector)
    }
}
