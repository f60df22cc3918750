package org.platform.app.cyber

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import org.melvorix.client1.new_arch.presentation.ui.game.GameNotificationFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.androidx.AppNavigator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.GameEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import org.melvorix.ui_common.moxy.activities.IntellijActivity
import org.platform.app.waitFor
import org.robolectric.Robolectric
import videoresult.LandscapeVideoResult

/** E8, E9: a live cyber game with its video; a finished game replaces its screen with the statistic. */
class CyberGameTest : AppTest() {

    private val module get() = app.appComponent.cyberStatistic

    private fun <T> withActivity(block: (FragmentActivity) -> T): T =
        Robolectric.buildActivity(IntellijActivity::class.java).setup().use { controller ->
            val cicerone = Cicerone.create()
            module.rootRouterHolder.router = cicerone.router
            cicerone.getNavigatorHolder().setNavigator(AppNavigator(controller.get(), R.id.activityContainer))
            block(controller.get())
        }

    private fun FragmentActivity.current(): Fragment? = supportFragmentManager.findFragmentById(R.id.activityContainer)

    @Test
    fun liveGameVideoStartsFromThePlaceholderAndStopsOnFullscreenExit() = withActivity { activity ->
        module.sportActionsListener.onGameClick("100", 1, 1)
        waitFor { (activity.current() as CyberGameFragment).viewModel.state.value == CyberVideoState.DisabledState }
        val game = activity.current() as CyberGameFragment
        val placeholder = game.requireView().requireViewById<VideoPlaceholderView>(R.id.pauseView)
        assertEquals(VideoPlaceholderView.State.Play, placeholder.state)
        assertEquals(1L, placeholder.placeholder)

        placeholder.performClick()
        waitFor { game.childFragmentManager.findFragmentByTag("video_fragment_tag") != null }
        assertTrue(game.viewModel.state.value is CyberVideoState.EnabledState)
        assertNotNull(game.childFragmentManager.findFragmentByTag("video_fragment_tag"))

        game.parentFragmentManager.setFragmentResult("KEY_LANDSCAPE_VIDEO_REQUEST", bundleOf("KEY_LANDSCAPE_VIDEO_REQUEST" to LandscapeVideoResult(false)))
        waitFor { game.childFragmentManager.findFragmentByTag("video_fragment_tag") == null }
        assertEquals(CyberVideoState.DisabledState, game.viewModel.state.value)
        assertNull(game.childFragmentManager.findFragmentByTag("video_fragment_tag"))
    }

    @Test
    fun theGameScreenOpensTheGamesPushSubscriptions() = withActivity { activity ->
        module.sportActionsListener.onGameClick("100", 1, 1)
        waitFor { activity.current() is CyberGameFragment }
        ((activity.current()!!.requireView() as ViewGroup).getChildAt(2) as Button).performClick()
        waitFor { (activity.current() as GameNotificationFragment).requireView().requireViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0 }
        // a live game's rows: the pre-match period is left out
        assertEquals(12, (activity.current() as GameNotificationFragment).requireView().requireViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun finishedGameReplacesItsScreenWithTheStatistic() = withActivity { activity ->
        module.sportActionsListener.onGameClick("150", 1, 1)
        waitFor { activity.current() is RatingStatisticFragment }
        assertTrue(activity.current() is RatingStatisticFragment)
        // the game's screen was replaced, not stacked under the statistic
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(activity.supportFragmentManager.fragments.none { it is CyberGameFragment })
    }

    @Test
    fun savedStateIsRestoredWithoutFetchingAgain() = runBlocking {
        val handle = SavedStateHandle()
        val params = CyberGameStateParams(sportId = 1, gameId = 999, feedKind = true)
        fun delegate(): Pair<GameStateViewModelDelegateImpl, GetGameLocalStreamUseCase> {
            val repository = module.gameDetailsRepository()
            val stream = GetGameLocalStreamUseCase(repository)
            return GameStateViewModelDelegateImpl(
                module.appComponent.coroutineDispatchers, stream, RefreshGameStateUseCase(repository),
                SetInitialGameRequestStateUseCase(repository), UpdateGameUseCase(repository), params, module.sportActionsListener
            ) to stream
        }
        val (first, firstStream) = delegate()
        first.attach(object : ViewModel() {}, handle)
        withTimeout(10_000) { firstStream().first { it is GameEvent.NotFoundEvent } }
        waitFor { handle.keys().isNotEmpty() }

        val (second, secondStream) = delegate()
        second.attach(object : ViewModel() {}, handle)
        // the saved NotFound stops requests: the event comes back without a new fetch
        assertEquals(GameEvent.NotFoundEvent(org.melvorix.betting.core.zip.data.mappers.GameId(999)), secondStream().first())
    }
}
