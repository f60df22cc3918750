/*
 * Drops each selector type that has fewer than two options and keeps the rest of the model.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase

import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorsModel

class FilterNotEmptySelectorsUseCase {
    /**
     * A type with options [A] is removed, while one with [A, B] stays.
     */
    operator fun invoke(selectors: SelectorsModel): SelectorsModel =
        selectors.copy(selectors = selectors.selectors.filter { it.value.isNotEmpty() && it.value.size > 1 })
}
