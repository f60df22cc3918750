/*
 * Opens cyber game screens in the launched app, and also drives GameStateViewModelDelegateImpl
 * directly, built from the same use cases a game screen gives it. openLiveGame reaches the live
 * game by tapping its row in the section. delegate() wires one repository from the cyber module
 * into every use case and returns the local-stream use case, so a test can watch what the delegate
 * publishes. Attaching a delegate to a throwaway ViewModel and a SavedStateHandle starts its work,
 * and passing the same handle to a second delegate carries saved state between the two.
 */
package org.platform.app.cyber

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.GameEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.cyber.game.core.game_details.domain.usecase.GetGameLocalStreamUseCase
import org.melvorix.cyber.game.core.game_details.domain.usecase.RefreshGameStateUseCase
import org.melvorix.cyber.game.core.game_details.domain.usecase.SetInitialGameRequestStateUseCase
import org.melvorix.cyber.game.core.game_details.domain.usecase.UpdateGameUseCase
import org.melvorix.cyber.game.core.presentation.game.CyberGameFragment
import org.melvorix.cyber.game.core.presentation.state.CyberGameStateParams
import org.melvorix.cyber.game.core.presentation.state.GameStateViewModelDelegateImpl
import org.melvorix.cyber.game.core.presentation.video.CyberVideoState
import org.melvorix.cyber.game.core.presentation.video.VideoPlaceholderView
import org.melvorix.statistic.rating.impl.rating_statistic.presentation.RatingStatisticFragment
import org.platform.app.waitFor
import videoresult.LandscapeVideoResult

/** A live cyber game with its video, opened by its row; a finished game's state delegate replaces the screen with the statistic. */
class CyberGameTest : CyberSectionTest() {

    /** The live Dota game's screen, opened by its row in the section. */
    private fun openLiveGame(): CyberGameFragment {
        tapRow(openSection(), "Dota Team 1 – Dota Team 2")
        // Waits only for a resumed CyberGameFragment on top, so its rows may still be empty when
        // it is returned.
        return shown { it is CyberGameFragment } as CyberGameFragment
    }

    @Test
    fun liveGameVideoStartsFromThePlaceholderAndStopsOnFullscreenExit() {
        val game = openLiveGame()
        // The video starts disabled, and the placeholder's Play state is checked only after that
        // state is reached.
        waitFor { game.viewModel.state.value == CyberVideoState.DisabledState }
        val placeholder = game.requireView().requireViewById<VideoPlaceholderView>(R.id.pauseView)
        assertEquals(VideoPlaceholderView.State.Play, placeholder.state)
        assertEquals(1L, placeholder.placeholder)

        // Clicking the placeholder adds the video fragment under video_fragment_tag in the game's
        // child manager and enables the video state.
        placeholder.performClick()
        waitFor { game.childFragmentManager.findFragmentByTag("video_fragment_tag") != null }
        assertTrue(game.viewModel.state.value is CyberVideoState.EnabledState)

        // A landscape result carrying false is sent on the parent manager under the key the game
        // listens to, after which the video fragment must leave and the state must return to
        // disabled.
        game.parentFragmentManager.setFragmentResult("KEY_LANDSCAPE_VIDEO_REQUEST", bundleOf("KEY_LANDSCAPE_VIDEO_REQUEST" to LandscapeVideoResult(false)))
        waitFor { game.childFragmentManager.findFragmentByTag("video_fragment_tag") == null }
        assertEquals(CyberVideoState.DisabledState, game.viewModel.state.value)
    }

    /** The game state delegate of a game screen, as the screen makes it, with its stream. */
    private fun delegate(params: CyberGameStateParams): Pair<GameStateViewModelDelegateImpl, GetGameLocalStreamUseCase> {
        // Every use case shares this one repository, so the returned stream shows what the refresh
        // and update use cases put into it.
        val repository = module.gameDetailsRepository()
        val stream = GetGameLocalStreamUseCase(repository)
        return GameStateViewModelDelegateImpl(
            module.appComponent.coroutineDispatchers, stream, RefreshGameStateUseCase(repository),
            SetInitialGameRequestStateUseCase(repository), UpdateGameUseCase(repository), params, module.sportActionsListener
        ) to stream
    }

    /**
     * A branch test of the delegate: no row opens a finished game's screen (a results row opens its
     * statistic), so the delegate is attached for finished game 150 as its screen would attach it.
     */
    @Test
    fun aFinishedGamesDelegateReplacesTheShownScreenWithTheStatistic() {
        val section = openSection()
        val stack = shownTab()!!.childFragmentManager
        val before = stack.backStackEntryCount
        // Attaching with a bare ViewModel and an empty SavedStateHandle starts the delegate for
        // game 150, and its finished state routes to the statistic.
        delegate(CyberGameStateParams(sportId = 1, gameId = 150, feedKind = true)).first.attach(object : ViewModel() {}, SavedStateHandle())
        val rating = shown { it is RatingStatisticFragment && it.rows().isNotEmpty() }
        assertTrue(rating.rows().any { it.startsWith("Player") })
        // the shown screen was replaced, not stacked under the statistic
        assertEquals(before, stack.backStackEntryCount)
        assertFalse(section.isAdded)
    }

    @Test
    fun savedStateIsRestoredWithoutFetchingAgain() = runBlocking {
        val handle = SavedStateHandle()
        val params = CyberGameStateParams(sportId = 1, gameId = 999, feedKind = true)
        val (first, firstStream) = delegate(params)
        first.attach(object : ViewModel() {}, handle)
        // Waits up to 10 seconds for game 999 to be reported as not found before checking the
        // saved state.
        withTimeout(10_000) { firstStream().first { it is GameEvent.NotFoundEvent } }
        // The delegate writes to the handle asynchronously, so the second delegate must not attach
        // until a key is there.
        waitFor { handle.keys().isNotEmpty() }

        val (second, secondStream) = delegate(params)
        second.attach(object : ViewModel() {}, handle)
        // the saved NotFound stops requests: the event comes back without a new fetch
        assertEquals(GameEvent.NotFoundEvent(org.melvorix.betting.core.zip.data.mappers.GameId(999)), secondStream().first())
    }
}
