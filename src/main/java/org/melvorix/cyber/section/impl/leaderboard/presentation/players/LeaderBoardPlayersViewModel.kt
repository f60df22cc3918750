/*
 * Holds the selected region tab and the screen state. On creation it loads the player counts once,
 * keyed by a tab's paramName. Each region change is first saved in the region selection for the
 * sub-sport, then applied to the tab, and the state is then recomputed from the counts.
 */
package org.melvorix.cyber.section.impl.leaderboard.presentation.players

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brarimex.params.LeaderBoardScreenParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import providers.LeaderBoardRegionSelection
import providers.LeaderBoardUseCase

/** The region tab shown, and whether that region ranks any players. */
class LeaderBoardPlayersViewModel(
    private val params: LeaderBoardScreenParams,
    private val leaderBoardUseCase: LeaderBoardUseCase,
    private val regionSelection: LeaderBoardRegionSelection,
) : ViewModel() {

    /**
     * Starts at the position saved for the sub-sport; entries[] throws if that position is outside
     * 0 to 4.
     */
    private val tab = MutableStateFlow(LeaderBoardPlayersRegionTab.entries[regionSelection.selected(params.subSportId)])
    private val state = MutableStateFlow<LeaderBoardPlayersState>(LeaderBoardPlayersState.Loading)
    /**
     * Stays null until the load finishes, and updateState does nothing before then; a region
     * picked earlier is applied once the counts arrive.
     */
    private var counts: Map<String, Int>? = null

    val screenState: Flow<LeaderBoardPlayersState> = state
    val regionTab: Flow<LeaderBoardPlayersRegionTab> = tab

    init {
        viewModelScope.launch {
            // A failed load becomes an empty map, so every region then shows Empty rather than
            // staying at Loading.
            counts = runCatching { leaderBoardUseCase(params.subSportId, params.sportId) }.getOrDefault(emptyMap())
            updateState()
        }
    }

    fun selectRegion(position: Int) {
        regionSelection.select(params.subSportId, position)
        // position must be within the five entries, or this throws after the selection was already
        // saved.
        tab.value = LeaderBoardPlayersRegionTab.entries[position]
        updateState()
    }

    private fun updateState() {
        val loaded = counts ?: return
        // A region missing from the counts counts as 0. For example, counts {"eu" to 3} give
        // Content on EUROPE and Empty on ASIA.
        state.value = if ((loaded[tab.value.paramName] ?: 0) > 0) LeaderBoardPlayersState.Content else LeaderBoardPlayersState.Empty
    }
}
