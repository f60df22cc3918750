/*
 * Keeps a game screen's request state in a SavedStateHandle so it can be restored, and sends
 * finished games to navigation. On attach, any saved snapshot is first turned into an initial
 * request state and, where one exists, a replayed game event. After that, the local game event
 * stream is observed. Each distinct event is converted into a parcelable snapshot, written under
 * one key, and checked for navigation. Restoring must come before observing, because both read or
 * write the same key and feed the same use cases.
 */
package org.melvorix.cyber.game.core.presentation.state

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlin.time.Duration
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import kotlinx.parcelize.Parcelize
import model.GameEvent
import ui.statistic.navigation.SportActionsListener
import org.melvorix.betting.core.zip.data.mappers.GameId
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.game.core.game_details.domain.model.GameRequestState
import org.melvorix.cyber.game.core.game_details.domain.usecase.GetGameLocalStreamUseCase
import org.melvorix.cyber.game.core.game_details.domain.usecase.RefreshGameStateUseCase
import org.melvorix.cyber.game.core.game_details.domain.usecase.SetInitialGameRequestStateUseCase
import org.melvorix.cyber.game.core.game_details.domain.usecase.UpdateGameUseCase

class GameStateViewModelDelegateImpl(
    private val dispatchers: CoroutineDispatchers,
    private val getGameLocalStreamUseCase: GetGameLocalStreamUseCase,
    private val refreshGameStateUseCase: RefreshGameStateUseCase,
    private val setInitialGameRequestStateUseCase: SetInitialGameRequestStateUseCase,
    private val updateGameUseCase: UpdateGameUseCase,
    private val cyberGameStateParams: CyberGameStateParams,
    private val brariMexNavigator: SportActionsListener
) : GameStateDelegate() {

    companion object {
        /**
         * There is one key for the whole screen, so each new snapshot overwrites the one before it
         * and only the latest event survives.
         */
        private const val GAME_REQUEST_STATE_KEY = "game_request_state_key"
    }

    /**
     * This is a parcelable mirror of GameEvent. Each case keeps only the fields needed to rebuild
     * both the event and the initial GameRequestState.
     */
    private sealed interface SavedRequestState : Parcelable {
        @Parcelize
        data class FetchGameDetails(val gameId: GameId, val feedKind: FeedKind) :
            SavedRequestState

        @Parcelize
        data class Found(val gameId: GameId) : SavedRequestState

        @Parcelize
        data class Error(val gameId: GameId, val feedKind: FeedKind) : SavedRequestState

        @Parcelize
        data class FindLive(val gameId: GameId, val before: Duration) :
            SavedRequestState

        @Parcelize
        data class NotFound(val gameId: GameId) : SavedRequestState

        @Parcelize
        data class Finished(val gameId: GameId) : SavedRequestState
    }

    override fun attach(
        viewModel: ViewModel,
        savedStateHandle: SavedStateHandle,
    ) {
        // The base attach runs first, so the handle and screen model used by the two calls below
        // are ready.
        super.attach(viewModel, savedStateHandle)
        // The saved snapshot is read here, before observeGameState can replace it with a new
        // event.
        restoreRequestState()
        observeGameState()
    }

    override fun clear() {
        // Collection needs no cancelling here, because it runs in the view model's scope.
        refreshGameStateUseCase()
    }

    private fun observeGameState() {
        // Repeated equal events are dropped, so the handle is not rewritten and two identical
        // FinishedEvents in a row navigate only once.
        getGameLocalStreamUseCase()
            .distinctUntilChanged()
            .onEach { gameEvent ->
                val requestState = when (gameEvent) {
                    is GameEvent.FetchDetailsEvent -> SavedRequestState.FetchGameDetails(
                        gameId = gameEvent.gameId,
                        feedKind = gameEvent.feedKind
                    )
                    is GameEvent.ErrorEvent -> SavedRequestState.Error(
                        gameId = gameEvent.gameId,
                        feedKind = gameEvent.feedKind
                    )
                    is GameEvent.FindLiveEvent -> SavedRequestState.FindLive(
                        gameId = gameEvent.gameId,
                        before = gameEvent.before
                    )
                    is GameEvent.FinishedEvent -> SavedRequestState.Finished(
                        gameId = gameEvent.gameId
                    )
                    is GameEvent.NotFoundEvent -> SavedRequestState.NotFound(
                        gameId = gameEvent.gameId
                    )
                    is GameEvent.FoundEvent -> SavedRequestState.Found(
                        gameId = gameEvent.gameId
                    )
                }
                handle[GAME_REQUEST_STATE_KEY] = requestState
                navigateToGame(gameEvent)
            }
            .launchIn(screenModel.viewModelScope + dispatchers.main)
    }

    private fun navigateToGame(game: GameEvent) {
        // Only FinishedEvent leads anywhere. It passes the raw game id value together with the
        // sport id from the screen parameters.
        if (game is GameEvent.FinishedEvent) {
            brariMexNavigator.onGameClickBySport(game.gameId.value, cyberGameStateParams.sportId)
        }
    }

    private fun restoreRequestState() {
        // This is null when nothing has been saved yet, for example on the screen's first start.
        val requestState = handle.get<SavedRequestState>(GAME_REQUEST_STATE_KEY)
        // An initial request state is always set, and the null branch below supplies one from the
        // screen parameters.
        setInitialGameRequestStateUseCase(requestState.getGameRequestState())
        // The saved event is replayed into the update use case. A saved FetchGameDetails or null
        // gives no event, so in that case only the request state is set.
        requestState?.getGameEvent()?.let(updateGameUseCase::invoke)
    }

    /**
     * This reverses the mapping in observeGameState for every case except FetchGameDetails, which
     * has no event to replay.
     */
    private fun SavedRequestState?.getGameEvent(): GameEvent? = when (this) {
        is SavedRequestState.Error -> GameEvent.ErrorEvent(gameId, feedKind)
        is SavedRequestState.Finished -> GameEvent.FinishedEvent(gameId)
        is SavedRequestState.Found -> GameEvent.FoundEvent(gameId)
        is SavedRequestState.NotFound -> GameEvent.NotFoundEvent(gameId)
        is SavedRequestState.FetchGameDetails, null -> null
        is SavedRequestState.FindLive -> GameEvent.FindLiveEvent(gameId, before)
    }

    /**
     * For example, a saved Found(id) resumes as FetchGameDetails(id, LIVE), and Error keeps its
     * own feed kind but becomes Stopped. NotFound and Finished both become Stopped on the LIVE
     * feed.
     */
    private fun SavedRequestState?.getGameRequestState(): GameRequestState = when (this) {
        is SavedRequestState.FetchGameDetails -> GameRequestState.FetchGameDetails(
            gameId = gameId, feedKind = feedKind
        )
        is SavedRequestState.Error -> GameRequestState.Stopped(
            gameId = gameId, feedKind = feedKind
        )
        is SavedRequestState.Found -> GameRequestState.FetchGameDetails(
            gameId = gameId, feedKind = FeedKind.LIVE
        )
        is SavedRequestState.FindLive -> GameRequestState.FindLive(
            gameId = gameId, before = before
        )
        is SavedRequestState.NotFound -> GameRequestState.Stopped(
            gameId = gameId, feedKind = FeedKind.LIVE
        )
        is SavedRequestState.Finished -> GameRequestState.Stopped(
            gameId = gameId, feedKind = FeedKind.LIVE
        )
        // Nothing saved yet: start from the screen parameters
        null -> GameRequestState.FetchGameDetails(
            gameId = GameId(cyberGameStateParams.gameId),
            feedKind = FeedKind.Companion(cyberGameStateParams.feedKind)
        )
    }
}
