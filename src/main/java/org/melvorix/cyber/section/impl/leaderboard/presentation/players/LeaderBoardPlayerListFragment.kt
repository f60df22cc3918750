/*
 * Shows one region's players as text lines. The args name the sub-sport, the sport and the
 * region's server name. The title is the title of the region tab with that name, and load passes
 * the same three values to the players use case.
 */
package org.melvorix.cyber.section.impl.leaderboard.presentation.players

import androidx.fragment.app.Fragment
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams

/** One region's ranked players. */
class LeaderBoardPlayerListFragment : CyberScreenFragment() {

    private val args get() = params(LeaderBoardPlayerListArgs::class.java)

    /**
     * first throws if no tab has args.paramName, so the args must carry one of the tabs' names.
     */
    override fun title() = getString(LeaderBoardPlayersRegionTab.entries.first { it.paramName == args.paramName }.titleRes)

    override suspend fun load(): List<String> = module.leaderBoard.playersUseCase.get()(args.subSportId, args.sportId, args.paramName)

    companion object {
        fun newInstance(args: LeaderBoardPlayerListArgs): Fragment = LeaderBoardPlayerListFragment().withParams(args)
    }
}
