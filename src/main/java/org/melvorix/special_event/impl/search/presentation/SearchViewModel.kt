/*
 * Holds one event's search state and runs at most one search at a time, replacing the state with
 * loading, the results or an error.
 */
package org.melvorix.special_event.impl.search.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import domain.SearchGame
import domain.SearchRepository
import gamescreen.GameScreenGeneralFactory
import gamescreenparams.GameScreenGeneralParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.SearchState

/** Searches the games of one special event as the query changes; a game found opens on the router. */
class SearchViewModel(
    private val repository: SearchRepository,
    private val eventId: Int,
    private val router: Router,
) : ViewModel() {
    private val state = MutableStateFlow(SearchState())
    private var search: Job? = null

    fun getState(): StateFlow<SearchState> = state

    fun onQueryChanged(query: String) {
        val text = query.trim()
        // The trimmed text is compared with the current query, so adding a trailing space does
        // nothing. A failed search is retried only once the text changes.
        if (text == state.value.query) return
        // Cancelling the running search keeps an older answer from overwriting the state for newer
        // text.
        search?.cancel()
        if (text.isEmpty()) {
            state.value = SearchState()
            return
        }
        state.value = SearchState(text, loading = true)
        search = viewModelScope.launch {
            state.value = runCatching { repository.search(eventId, text) }.fold(
                { SearchState(text, games = it) },
                { SearchState(text, error = true) },
            )
        }
    }

    fun onGameClicked(game: SearchGame) {
        // Opens the game's general screen, passing only its id.
        router.navigateTo(GameScreenGeneralFactory().createScreen(GameScreenGeneralParams(game.id)))
    }
}
