/*
 * Shows a team's statistic menu. load returns no text. After the base view exists, onViewCreated
 * adds a RecyclerView to screenContent, fetches the menu for the params' page and fills the
 * adapter, or shows the error text on failure. Tapping an entry runs open, which builds a stage
 * screen from the champ id and navigates the root router to it. Transfers instead go to the
 * listener.
 */
package org.melvorix.cyber.section.impl.teamdetails.root_container.presentation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.melvorix.client1.R
import org.melvorix.cyber.section.api.teamdetails.presentation.TeamDetailsPage
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams
import org.melvorix.statistic.team.impl.team_statistic.presentation.adapter.TeamStatisticMenuAdapter
import teamdetails.TeamDetailsParams
import teamstatisticmenu.TeamStatisticMenuAction
import teamstatisticmodels.TeamStatisticMenuItem
import teamstatisticmodels.TeamStatisticMenuParam
import app.stage.models.StageId

/**
 * A team's details: its statistic menu (in general on the Information page, for the champ on the
 * Events page); the stage table, players, last games and transfers entries open their screens,
 * the rating entry has none.
 */
class TeamDetailsMainFragment : CyberScreenFragment() {

    private val params get() = params(TeamDetailsParams::class.java)

    override fun title() = params.champName

    /**
     * No text rows are loaded; the content is the menu list added in onViewCreated.
     */
    override suspend fun load(): List<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so the base view, including screenContent, exists before the list is
        // added to it.
        super.onViewCreated(view, savedInstanceState)
        // The adapter is made before the fetch so the results can fill it; taps on entries call
        // open.
        val adapter = TeamStatisticMenuAdapter(::open)
        view.requireViewById<LinearLayout>(R.id.screenContent).addView(
            RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(requireContext()); this.adapter = adapter }
        )
        // The champ id from the params is sent as the team id of the menu request.
        val teamId = params.champId.toString()
        // The Information page asks for the common menu and every other page for the specific one.
        val menu = if (params.teamDetailsPage == TeamDetailsPage.Information) TeamStatisticMenuParam.Common(teamId) else TeamStatisticMenuParam.Specific(teamId)
        // Runs on the view's lifecycle, so the fetch is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed fetch shows the error text instead of the menu; on success the whole list
            // is replaced and redrawn with notifyDataSetChanged.
            runCatching { module.teamStatisticsRepository.getTeamStatisticsMenu(menu) }
                .onSuccess { entries -> adapter.items = entries.map { TeamStatisticMenuItem(it.action, it.title) }; adapter.notifyDataSetChanged() }
                .onFailure { showRows(listOf(getString(R.string.data_retrieval_error))) }
        }
    }

    private fun open(action: TeamStatisticMenuAction) {
        // Every screen opened here shares a Regular stage built from the champ id.
        val stage = StageId.Regular(params.champId.toString())
        val screens = module.stageScreens
        val screen = when (action) {
            // The champ id is passed both as text and as a number.
            TeamStatisticMenuAction.STAGE_TABLE -> screens.getTeamStageScreen(stage, params.sportId, params.champId.toString(), params.champId)
            // Players open the sub-sport screen for CYBER_SPORT_ID and the params' sportId.
            TeamStatisticMenuAction.PLAYERS -> screens.getSubSportScreen(stage, CYBER_SPORT_ID, params.sportId, params.champId)
            TeamStatisticMenuAction.LAST_GAMES -> screens.getStageScreen(params.champName, params.champId.toString(), params.sportId)
            // The transfers of the team's sub-sport (the team's sportId); no screen is named for a team's rating.
            TeamStatisticMenuAction.TRANSFERS -> return listener.onSportClick(CYBER_SPORT_ID, params.sportId)
            TeamStatisticMenuAction.RATING -> return
        }
        // router may be null, and then the tap does nothing.
        module.rootRouterHolder.router?.navigateTo(screen)
    }

    companion object {
        fun newInstance(params: TeamDetailsParams) = TeamDetailsMainFragment().withParams(params)
    }
}
