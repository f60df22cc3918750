/*
 * Builds a new selector model from freshly updated selectors while carrying over the options the
 * user had selected.
 */
package org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase

import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorOption
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorsModel

class MergeUserSelectionsWithUpdatedSelectorsUseCase {
    operator fun invoke(
        updatedSelectors: SelectorsModel,
        userSelectors: SelectorsModel
    ): SelectorsModel {
        return updatedSelectors.copy(
            selectors = updatedSelectors.selectors.map { typeEntry ->
                val userOptions = userSelectors.selectors[typeEntry.key]
                typeEntry.key to typeEntry.value.mergeOptions(userOptions)
            }.toMap(),
        )
    }

    // Keeps an option the user selected, with the count from the updated option.
    private fun List<SelectorOption>.mergeOptions(
        userOptions: List<SelectorOption>?
    ): List<SelectorOption> {
        // User option {A, selected, count 3} and updated {A, count 7} give the user's option with
        // count 7. An unselected user option or a name the user lacks yields the updated option as
        // it is.
        return this.map { updatedOption ->
            userOptions
                ?.find { it.name == updatedOption.name && it.selected }
                ?.copy(
                    count = updatedOption.count
                )
                ?: updatedOption
        }
    }
}
