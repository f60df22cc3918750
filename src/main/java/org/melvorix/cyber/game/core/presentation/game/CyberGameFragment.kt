/*
 * Shows one cyber game: the base screen's title and team rows, a video block, and buttons that
 * open the game's subscriptions and betting screens. The sport, game id and live flag travel in
 * the arguments set by newInstance and are read back into CyberGameStateParams. The view model is
 * built on the module's game details repository together with a state delegate. The fragment
 * collects the model's last event to rewrite the title line with the event's kind.
 */
package org.melvorix.cyber.game.core.presentation.game

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import entity.NotificationContainerScreenParams
import factory.GameVideoFragmentFactory
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.melvorix.client1.R
import org.melvorix.cyber.game.core.game_details.domain.usecase.GetGameLocalStreamUseCase
import org.melvorix.cyber.game.core.game_details.domain.usecase.RefreshGameStateUseCase
import org.melvorix.cyber.game.core.game_details.domain.usecase.SetInitialGameRequestStateUseCase
import org.melvorix.cyber.game.core.game_details.domain.usecase.UpdateGameUseCase
import org.melvorix.cyber.game.core.presentation.state.CyberGameStateParams
import org.melvorix.cyber.game.core.presentation.state.GameStateViewModelDelegateImpl
import org.melvorix.cyber.game.core.presentation.video.CyberVideoFragmentDelegate
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.ui_common.viewmodel.core.SavedStateViewModelFactory
import org.melvorix.ui_common.viewmodel.core.savedStateViewModels

/**
 * A live cyber game: the video on top, then the game's last state, its subscriptions and markets
 * buttons and its teams (a team's tap opens the team); a finished game gives way to its statistic.
 */
class CyberGameFragment : CyberScreenFragment() {

    /**
     * Rebuilt from the arguments on every access; a missing key reads as 0 or false.
     */
    private val params get() = requireArguments().let { CyberGameStateParams(it.getLong(ARG_SPORT), it.getLong(ARG_GAME), it.getBoolean(ARG_LIVE)) }

    /**
     * The delegate and the view model each get their own GetGameLocalStreamUseCase, both over the
     * repository instance taken here, so they observe one event flow.
     */
    val viewModel: CyberGameViewModel by savedStateViewModels {
        SavedStateViewModelFactory { handle ->
            val repository = module.gameDetailsRepository()
            val delegate = GameStateViewModelDelegateImpl(
                module.appComponent.coroutineDispatchers, GetGameLocalStreamUseCase(repository), RefreshGameStateUseCase(repository),
                SetInitialGameRequestStateUseCase(repository), UpdateGameUseCase(repository), params, module.sportActionsListener
            )
            CyberGameViewModel(handle, delegate, GetGameLocalStreamUseCase(repository), params)
        }
    }

    override fun title() = getString(R.string.cyber_game)

    /**
     * The params' live flag picks the feed; each team becomes a row whose tap calls onTeamClick
     * with the sport, the team id and the team name.
     */
    override suspend fun loadRows(): List<Row> = module.gameDetailsRepository().teams(params.gameId, params.feedKind)
        .map { team -> Row(team.name) { listener.onTeamClick(params.sportId, team.id, team.name) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root must be a LinearLayout; the video goes to child position 1 and the two buttons
        // to 2 and 3, after the layout's first child.
        val video = databinding.VideoStreamBinding.inflate(layoutInflater, view as LinearLayout, false)
        view.addView(video.root, 1)
        // The game's push subscriptions, on the router that the game screen was opened on.
        view.addView(Button(requireContext()).apply {
            setText(R.string.subscriptions)
            setOnClickListener {
                val container = NotificationContainerScreenParams(params.gameId, params.sportId, params.feedKind)
                // With no router held, the tap does nothing.
                module.rootRouterHolder.router?.navigateTo(module.appComponent.accountFeatures.gameNotificationScreen(container))
            }
        }, 2)
        // The game's betting markets, on the same router.
        view.addView(Button(requireContext()).apply {
            setText(R.string.make_bet)
            setOnClickListener {
                module.rootRouterHolder.router?.navigateTo(module.appComponent.shell.screenFactory.cyberGameScreen(params.gameId, params.sportId, params.feedKind, 0))
            }
        }, 3)
        // The title view doubles as the state line: once an event arrives, its text replaces the
        // title.
        val status = view.requireViewById<TextView>(R.id.screenTitle)
        CyberVideoFragmentDelegate(GameVideoFragmentFactory()).setup(this, viewModel, video.fragmentVideoContainer, video.pauseView, params.sportId) {}
        viewLifecycleOwner.lifecycleScope.launch {
            // The text shows the game id and the event's class name, so a FoundEvent gives
            // "FoundEvent"; collecting stops with the view's lifecycle.
            viewModel.lastEvent.filterNotNull().collect { status.text = getString(R.string.cyber_game_state, params.gameId, it.javaClass.simpleName) }
        }
    }

    companion object {
        private const val ARG_SPORT = "sportId"
        private const val ARG_GAME = "gameId"
        private const val ARG_LIVE = "live"

        /**
         * Stores the values under the keys that params reads back.
         */
        fun newInstance(sportId: Long, gameId: Long, live: Boolean) =
            CyberGameFragment().apply { arguments = bundleOf(ARG_SPORT to sportId, ARG_GAME to gameId, ARG_LIVE to live) }
    }
}
