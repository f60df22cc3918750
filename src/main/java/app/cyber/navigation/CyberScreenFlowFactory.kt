/*
 * Builds the cyber section's Cicerone screens. Every flow method pairs a fixed key with a lambda
 * that calls the ScreenFactory method of the same name, handing it the flow's params untouched, so
 * the fragment is only made when the navigator asks for it. The keys depend on the flow alone,
 * never on its params.
 */
package app.cyber.navigation

import app.brarimex.params.BrariMexScreenParams
import app.brarimex.params.CyberChampsMainParams
import app.brarimex.params.CyberPageParams
import app.brarimex.params.CyberRulesParams
import app.brarimex.params.LeaderBoardScreenParams
import app.brarimex.params.WebScreenParams
import champsscreen.ChampsScreenParams
import com.github.terrakok.cicerone.androidx.FragmentScreen
import filterscreen.FilterScreenParams
import gamescreen.RulesScreenParams
import matchscreen.MatchScreenParams
import playerscreen.PlayerScreenParams
import playerscreen.PlayerStatsScreenParams
import ui.statistic.navigation.ScreenFactory
import ui.statistic.navigation.ScreenFlowFactory
import videoscreen.VideoScreenParams

/** The cyber section's screens: each wraps the fragment that [screenFactory] makes for the same params. */
class CyberScreenFlowFactory(private val screenFactory: ScreenFactory) : ScreenFlowFactory {
    /**
     * The creator is deferred: each call of the screen's creator asks screenFactory for a new
     * fragment, with the params captured when the screen was built.
     */
    private fun screen(key: String, create: () -> androidx.fragment.app.Fragment) = FragmentScreen(key) { create() }

    /**
     * Every flow passes its parameter on as is, whatever its type; the factory decides what the
     * fragment does with it.
     */
    override fun getCyberRulesFlow(params: CyberRulesParams) = screen("cyber_rules") { screenFactory.createCyberRulesFragment(params) }
    override fun getStatisticBlocksFlow(params: ChampsScreenParams) = screen("cyber_statistic_blocks") { screenFactory.createStatisticBlocksFragment(params) }
    override fun getBrariMexFlow(params: BrariMexScreenParams) = screen("cyber_games") { screenFactory.createBrariMexFragment(params) }
    override fun getVirtualCategoryDisciplinesFlow(params: PlayerStatsScreenParams) = screen("cyber_virtual_disciplines") { screenFactory.createVirtualCategoryDisciplinesFragment(params) }
    override fun getBrariMexMainFlow(pageParams: CyberPageParams) = screen("cyber_main") { screenFactory.createBrariMexMainFragment(pageParams) }
    override fun getCyberChampsMainFlow(params: CyberChampsMainParams) = screen("cyber_champs") { screenFactory.createCyberChampsMainFragment(params) }
    override fun getTeamDetailsMainFlow(params: VideoScreenParams) = screen("cyber_team_details") { screenFactory.createTeamDetailsMainFragment(params) }
    override fun getLeaderBoardFlow(params: LeaderBoardScreenParams) = screen("cyber_leaderboard") { screenFactory.createLeaderBoardFragment(params) }
    /**
     * WebScreenParams is TransferParams under another name, so the transfer fragment takes it
     * without conversion.
     */
    override fun getTransferFlow(params: WebScreenParams) = screen("cyber_transfer") { screenFactory.createTransferFragment(params) }
    /**
     * A plain name is the only input here; some flows below take none.
     */
    override fun getMainChampFlow(champName: String) = screen("cyber_main_champ") { screenFactory.createMainChampFragment(champName) }
    /**
     * Flows without parameters always make the same fragment request.
     */
    override fun getVirtualCategoriesListFlow() = screen("cyber_virtual_categories") { screenFactory.createVirtualCategoriesListFragment() }
    override fun getCyberChampMainFlow(params: MatchScreenParams) = screen("cyber_champ") { screenFactory.createCyberChampMainFragment(params) }
    override fun getPopularBrariMexFlow() = screen("cyber_popular") { screenFactory.createPopularBrariMexFragment() }
    override fun getPopularClassicBrariMexFlow() = screen("cyber_popular_classic") { screenFactory.createPopularClassicBrariMexFragment() }
    /**
     * The team name goes through unchanged, so the fragment receives the exact string selected.
     */
    override fun getPartnersTeamsInfoFlow(selectedTeamName: String) = screen("cyber_partners") { screenFactory.createPartnersTeamsInfoFragment(selectedTeamName) }
    override fun getVirtualGameCategoryFlow(params: PlayerScreenParams) = screen("cyber_virtual_category") { screenFactory.createVirtualGameCategoryFragment(params) }
    /**
     * Keys stay fixed, so calendars opened with different filters share the name cyber_calendar.
     */
    override fun getCyberCalendarFlow(params: FilterScreenParams) = screen("cyber_calendar") { screenFactory.createCyberCalendarFragment(params) }
    override fun getDisciplineDetailsFlow(params: RulesScreenParams) = screen("cyber_discipline") { screenFactory.createDisciplineDetailsFragment(params) }
}
