package org.platform.app.cyber

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bottomsheetmodel.StageNetBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.statistic.team.impl.team_statistic.presentation.adapter.TeamStatisticMenuAdapter
import stageidmodel.StageId
import statisticbindings.ItemTeamStatisticMenuBinding
import teamstatisticmenu.TeamStatisticMenuAction
import teamstatisticmodels.TeamStatisticMenuItem
import teamstatisticmodels.TeamStatisticMenuParam

/** E13, E15, E16: stage net, team-statistic menu and player rankings from the server stand-in. */
class StatisticsTest : AppTest() {

    private val module get() = app.appComponent.cyberStatistic

    @Test
    fun stageNetRoundsLeadToTheFinalAndBottomSheetsAreKept() = runBlocking {
        val first = module.stageNetRepository.getStageNet(StageId.First("n1"))
        assertEquals(listOf("1/4", "1/2", "Final"), first.rounds.map { it.title })
        val winners = first.rounds[0].matches.map { if (it.winner == 1) it.teamOne else it.teamTwo }
        assertEquals(winners, first.rounds[1].matches.flatMap { listOf(it.teamOne, it.teamTwo) })
        val playoff = module.stageNetRepository.getStageNet(StageId.Second("n1"))
        assertEquals(0, playoff.rounds.last().matches.single().winner)

        val sheets = listOf(StageNetBottomSheet("Final", true))
        module.stageNetBottomSheetRepository.saveStageNetBottomSheets(sheets)
        assertEquals(sheets, module.stageNetBottomSheetRepository.getStageNetBottomSheets())
    }

    @Test
    fun teamMenuIsShownAndReportsTheTappedAction() = runBlocking {
        val common = module.teamStatisticsRepository.getTeamStatisticsMenu(TeamStatisticMenuParam.Common("t5"))
        val specific = module.teamStatisticsRepository.getTeamStatisticsMenu(TeamStatisticMenuParam.Specific("t5"))
        assertTrue(common.isNotEmpty() && specific.size < 5 && TeamStatisticMenuAction.RATING !in specific.map { it.action })
        assertEquals(specific.isNotEmpty(), module.teamStatisticsRepository.hasTeamStatisticsAvailable("t5"))

        var clicked: TeamStatisticMenuAction? = null
        val adapter = TeamStatisticMenuAdapter { clicked = it }
        adapter.items = common.map { TeamStatisticMenuItem(it.action, it.title) }
        val parent = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        val binding = ItemTeamStatisticMenuBinding.bind(holder.itemView)
        assertEquals(common[0].title, binding.cell.text.toString())
        holder.itemView.performClick()
        assertEquals(common[0].action, clicked)
    }

    @Test
    fun playerRankingsAddUpTheirBreakdowns() = runBlocking {
        val rankings = module.playerRankingsRepository.getPlayerRankingsBreakdowns("p42")
        assertEquals("p42", rankings.playerId)
        assertEquals(rankings.total, rankings.breakdowns.sumOf { it.points })
        assertEquals(3, rankings.breakdowns.size)
    }
}
