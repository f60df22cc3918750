/*
 * Drives a game screen's video placeholder from the game's event stream and leaves saved-state
 * handling to its delegate. Every event is also kept in lastEvent for the screen. The video state
 * is NoneState while the game is not found and DisabledState, with play offered, once it is found.
 * It becomes EnabledState when play is tapped or the player reports playing, and drops back on
 * release or a stopped result.
 */
package org.melvorix.cyber.game.core.presentation.game

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import broadcastparams.GameBroadcastingParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.GameEvent
import org.melvorix.cyber.game.core.game_details.domain.usecase.GetGameLocalStreamUseCase
import org.melvorix.cyber.game.core.presentation.state.CyberGameStateParams
import org.melvorix.cyber.game.core.presentation.state.GameStateDelegate
import org.melvorix.cyber.game.core.presentation.video.CyberVideoState
import org.melvorix.cyber.game.core.presentation.video.VideoStreamViewModel
import videoresult.LandscapeVideoResult

/** A live cyber game: its state kept by [gameStateDelegate], and its video, which can play while the game is found live. */
class CyberGameViewModel(
    savedStateHandle: SavedStateHandle,
    private val gameStateDelegate: GameStateDelegate,
    getGameLocalStreamUseCase: GetGameLocalStreamUseCase,
    private val params: CyberGameStateParams,
) : VideoStreamViewModel() {

    override val state = MutableStateFlow<CyberVideoState>(CyberVideoState.NoneState)
    val lastEvent = MutableStateFlow<GameEvent?>(null)

    /**
     * The key is built from sport and game: sport 3 and game 123 give "cyber_3_123".
     */
    private val broadcast get() = GameBroadcastingParams(params.gameId, params.sportId, "cyber_${params.sportId}_${params.gameId}")

    init {
        getGameLocalStreamUseCase().onEach { event ->
            lastEvent.value = event
            // Any event but FoundEvent hides the video; a repeated FoundEvent keeps a playing
            // video and otherwise offers play.
            state.value = when {
                event !is GameEvent.FoundEvent -> CyberVideoState.NoneState
                state.value is CyberVideoState.EnabledState -> state.value
                else -> CyberVideoState.DisabledState
            }
        }.launchIn(viewModelScope)
        // Runs after the stream collection starts, handing the delegate this model and its saved
        // state.
        gameStateDelegate.attach(this, savedStateHandle)
    }

    override fun onPlaceholderPlayClick() {
        // Taps count only while play is offered.
        if (state.value == CyberVideoState.DisabledState) state.value = CyberVideoState.EnabledState(broadcast)
    }

    override fun handleResult(result: LandscapeVideoResult) {
        state.value = if (result.playing) CyberVideoState.EnabledState(broadcast) else CyberVideoState.DisabledState
    }

    override fun release() {
        if (state.value is CyberVideoState.EnabledState) state.value = CyberVideoState.DisabledState
    }

    override fun onCleared() {
        gameStateDelegate.clear()
    }
}
