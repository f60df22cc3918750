/*
 * Builds the bet constructor screen in code and fills it from the betting games use cases. A fresh
 * start clears the constructor, and players are fetched from the line feed only if none are
 * selected. The marked bets are then saved and listed by group. Picking a bet saves it, then opens
 * the make-bet screen.
 */
package org.melvorix.bet_constructor.impl.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import betgroup.BetZipGroup
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.launch
import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel
import org.melvorix.bet_constructor.impl.core.domain.models.TeamValue
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.MakeBetSimpleFragment
import org.melvorix.client1.R
import org.melvorix.ui_common.utils.textRow
import org.platform.app.ApplicationLoader
import players.PlayerModel

/**
 * The bet constructor of one game: the players of its two teams and the bets on their duel, by
 * groups that a tap opens or closes; a bet is kept as the chosen one and opens the bet form.
 */
class BetConstructorFragment : Fragment() {
    /**
     * A getter, so the app component is looked up again on each access.
     */
    private val app get() = ApplicationLoader.instance().appComponent
    private val games get() = app.bettingGames
    private lateinit var list: LinearLayout
    private lateinit var players: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the selected players and bets are kept, so
        // onViewCreated skips reloading players.
        if (savedInstanceState == null) games.clearBetConstructorUseCase.clearBetConstructor()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(inflater.context).apply {
            list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also(::addView)
            players = TextView(context).also(list::addView)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs in the view's lifecycle scope, so it stops when the view is destroyed; any
        // exception in the chain shows the error handler's message in the players text.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // Fetches only when no players are selected, then reads the stored list back for
                // display.
                if (games.getPlayersUseCase.getPlayers().isEmpty()) selectPlayers(requireArguments().getLong(GAME_ID))
                val teams = games.getPlayersUseCase.getPlayers()
                players.text = getString(R.string.bet_constructor_players, teams.joinToString { it.name })
                games.setExpandedDefaultStateUseCase.setExpandedDefaultState(games.isCoefViewExpandedUseCase.isCoefViewExpanded())
                val bets = games.getSortedBetsUseCase.markBets(app.main.userInteractor.getUserId(), teams, games.getBetsUseCase.getBets())
                games.saveBetsUseCase.saveBets(bets)
                showBets(bets)
            }.onFailure { error -> app.errorHandler.handleError(error) { _, message -> players.text = message } }
        }
    }

    /** Puts each of the game's players into the team that the line gives. */
    private suspend fun selectPlayers(gameId: Long) =
        games.duelPlayersApi.getAvailablePlayers(LINE, gameId, null, null).data.orEmpty().forEach {
            // Team 1 goes to FIRST; every other value, including 2, goes to SECOND. A null data
            // list selects nobody.
            games.betConstructorRepository.selectPlayer(if (it.team == 1) TeamValue.FIRST else TeamValue.SECOND, PlayerModel(it.playerId, it.playerName))
        }

    private fun showBets(bets: List<BetZipGroup>) {
        // Keeps the players text at index 0 and removes every row after it; with only that text
        // the count is 0 and nothing is removed.
        list.removeViews(1, list.childCount - 1)
        bets.forEach { group ->
            list.addView(requireContext().textRow(group.name, true) { showBets(games.toggleGroupBetsUseCase.toggleGroupBets(group.groupId)) })
            if (group.expanded) group.betList.forEach { bet ->
                list.addView(requireContext().textRow("${bet.name}   ${bet.coefficient}", !bet.blocked) {
                    pick(BetModel(group.groupId, bet.id, bet.param, bet.coefficient, bet.name, bet.blocked))
                })
            }
        }
    }

    private fun pick(bet: BetModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            games.saveBetUseCase.saveBet(bet)
            app.navBarRouter.getRouter().navigateTo(FragmentScreen("BetConstructor/MakeBet") { MakeBetSimpleFragment() })
        }
    }

    companion object {
        private const val GAME_ID = "GAME_ID"
        private const val LINE = "Line"

        /**
         * Each game gets its own screen key; the id travels under GAME_ID and is read back in
         * onViewCreated.
         */
        fun screen(gameId: Long) = FragmentScreen("BetConstructor/$gameId") { BetConstructorFragment().apply { arguments = bundleOf(GAME_ID to gameId) } }
    }
}
