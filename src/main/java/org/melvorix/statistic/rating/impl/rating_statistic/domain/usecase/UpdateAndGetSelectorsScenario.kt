/*
 * Refreshes a game's selectors through the repository, reapplies the user's selections to the
 * result, and drops selector types with fewer than two options.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase

import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorsModel
import org.melvorix.statistic.rating.impl.rating_statistic.domain.repository.RatingStatisticRepository

class UpdateAndGetSelectorsScenario(
    private val filterNotEmptySelectorsUseCase: FilterNotEmptySelectorsUseCase,
    private val mergeUserSelectionsWithUpdatedSelectorsUseCase: MergeUserSelectionsWithUpdatedSelectorsUseCase,
    private val repository: RatingStatisticRepository,
) {
    suspend fun updateAndGetSelectors(
        gameId: String,
        userSelectors: SelectorsModel?
    ): SelectorsModel? =
        repository.updateAndGetSelectors(gameId, userSelectors)?.let {
            // Here it is the updated model and the shadowing name is the user's model. With no
            // user selectors, the updated model is filtered as it is.
            val filtered = userSelectors?.let { userSelectors ->
                mergeUserSelectionsWithUpdatedSelectorsUseCase.invoke(it, userSelectors)
            } ?: it
            filterNotEmptySelectorsUseCase.invoke(filtered)
        }
}
