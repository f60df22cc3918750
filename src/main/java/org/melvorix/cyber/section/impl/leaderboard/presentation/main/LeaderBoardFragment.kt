/*
 * Shows a sub-sport's leaderboard. load sets the title text from the leaderboard interactor, then
 * checks whether the sub-sport has players. With no players it returns the empty note as the
 * screen's text. Otherwise it adds the players fragment as a child into screenContent and returns
 * null. The params are read anew from the fragment's params on each use.
 */
package org.melvorix.cyber.section.impl.leaderboard.presentation.main

import android.os.Bundle
import android.view.View
import app.brarimex.params.LeaderBoardScreenParams
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams
import org.melvorix.cyber.section.impl.leaderboard.presentation.players.LeaderBoardPlayersFragment

/** A sub-sport's leaderboard: its title, then the players by region, or the empty note when no region ranks any. */
class LeaderBoardFragment : CyberScreenFragment() {

    private val screenParams get() = params(LeaderBoardScreenParams::class.java)

    override fun title() = getString(R.string.cyber_leaderboard)

    override suspend fun load(): List<String>? {
        val leaderBoard = module.leaderBoard
        // requireView throws if no view exists yet, so load must run after the view is created;
        // screenTitle must be in that view.
        requireView().requireViewById<android.widget.TextView>(R.id.screenTitle).text =
            leaderBoard.interactor.get().title(screenParams.subSportId, screenParams.sportId)
        // The check comes before the child is added, so a sub-sport without players never gets a
        // players fragment.
        if (!leaderBoard.playersCheck.get().hasPlayers(screenParams.subSportId, screenParams.sportId)) {
            return listOf(getString(R.string.currently_no_events))
        }
        // The tag lookup stops a second players fragment from being added when load runs again or
        // the child was restored with the fragment manager.
        if (childFragmentManager.findFragmentByTag(PLAYERS_TAG) == null) {
            childFragmentManager.beginTransaction().add(R.id.screenContent, LeaderBoardPlayersFragment.newInstance(screenParams), PLAYERS_TAG).commit()
        }
        return null
    }

    companion object {
        /**
         * The tag under which the players child is added and looked up.
         */
        private const val PLAYERS_TAG = "leader_board_players"

        fun newInstance(params: LeaderBoardScreenParams) = LeaderBoardFragment().withParams(params)
    }
}
