/*
 * Loads the disciplines offered by the calendar's page and keeps the user's choice in saved state.
 * init fetches the page's top line champs, keeps their distinct sport ids in first-seen order and
 * resolves each id to a sport item. A failure goes through the error handler into error. toggle
 * flips one id, and apply sends the page with the choice to the section's filter action.
 */
package org.melvorix.cyber.section.impl.calendar.presentation.container.discipline

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brarimex.api.BrariMexFeature
import calendar.FilterParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.ui_common.utils.ErrorHandler
import sportsmodel.FeedItem

/** The calendar's disciplines to choose from (those of the page's champs); apply opens the calendar filtered by the choice. */
class CyberCalendarDisciplinesDialogViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val brariMexFeature: BrariMexFeature,
    private val errorHandler: ErrorHandler,
    private val filterParams: FilterParams,
) : ViewModel() {

    private val mutableDisciplines = MutableStateFlow<List<FeedItem>>(emptyList())
    val disciplines: StateFlow<List<FeedItem>> = mutableDisciplines
    val error = MutableStateFlow<String?>(null)

    /**
     * Starts from the filter's ids and survives recreation under KEY_SELECTED; toggle writes the
     * handle, and this flow then emits the new set.
     */
    val selected: StateFlow<Set<Long>> = savedStateHandle.getStateFlow(KEY_SELECTED, filterParams.disciplineIds.toSet())

    init {
        viewModelScope.launch {
            runCatching {
                brariMexFeature.topChampsRepository().getTopChamps(FeedKind.LINE, filterParams.page, brariMexFeature.countryId(), CHAMPS, emptyList())
                    .map { it.sportId }.distinct().map { brariMexFeature.getSportSimpleByIdUseCase()(CYBER_SPORT_ID, it) }
            }.onSuccess { mutableDisciplines.value = it }
                .onFailure { throwable -> errorHandler.handleError(throwable) { _, message -> error.value = message } }
        }
    }

    fun toggle(id: Long) {
        // For example, {3, 5} toggled with 3 gives {5}, and toggling that with 7 gives {5, 7}.
        savedStateHandle[KEY_SELECTED] = selected.value.let { if (id in it) it - id else it + id }
    }

    fun apply() {
        brariMexFeature.sportActionsListener().onFilterClick(FilterParams(filterParams.page, selected.value.toList()))
    }

    private companion object {
        const val KEY_SELECTED = "selected_disciplines"
        const val CHAMPS = 10
        const val CYBER_SPORT_ID = 40L
    }
}
