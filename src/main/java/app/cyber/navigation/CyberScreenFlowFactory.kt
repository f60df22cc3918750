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
    private fun screen(key: String, create: () -> androidx.fragment.app.Fragment) = FragmentScreen(key) { create() }

    override fun getSportsFlow(params: CyberRulesParams) = screen("cyber_rules") { screenFactory.createDisciplinesFragment(params) }
    override fun getChampsFlow(params: ChampsScreenParams) = screen("cyber_statistic_blocks") { screenFactory.createChampsFragment(params) }
    override fun getTeamFlow(params: BrariMexScreenParams) = screen("cyber_games") { screenFactory.createTeamFragment(params) }
    override fun getPlayerFlow(params: PlayerStatsScreenParams) = screen("cyber_virtual_disciplines") { screenFactory.createPlayerStatsFragment(params) }
    override fun getTableFlow(pageParams: CyberPageParams) = screen("cyber_main") { screenFactory.createTableFragment(pageParams) }
    override fun getBetsFlow(params: CyberChampsMainParams) = screen("cyber_champs") { screenFactory.createBetsFragment(params) }
    override fun getVideoFlow(params: VideoScreenParams) = screen("cyber_team_details") { screenFactory.createVideoFragment(params) }
    override fun getNewsFlow(params: LeaderBoardScreenParams) = screen("cyber_leaderboard") { screenFactory.createNewsFragment(params) }
    override fun getWebFlow(params: WebScreenParams) = screen("cyber_transfer") { screenFactory.createWebFragment(params) }
    override fun getChampFlow(champName: String) = screen("cyber_main_champ") { screenFactory.createChampFragment(champName) }
    override fun getEmptyFlow() = screen("cyber_virtual_categories") { screenFactory.createEmptyFragment() }
    override fun getMatchFlow(params: MatchScreenParams) = screen("cyber_champ") { screenFactory.createMatchFragment(params) }
    override fun getFavoritesFlow() = screen("cyber_popular") { screenFactory.createFavoritesFragment() }
    override fun getFiltersFlow() = screen("cyber_popular_classic") { screenFactory.createFiltersFragment() }
    override fun getTeamStatsFlow(selectedTeamName: String) = screen("cyber_partners") { screenFactory.createTeamStatsFragment(selectedTeamName) }
    override fun getPlayerStatsFlow(params: PlayerScreenParams) = screen("cyber_virtual_category") { screenFactory.createPlayerFragment(params) }
    override fun getFilterFlow(params: FilterScreenParams) = screen("cyber_calendar") { screenFactory.createFilterFragment(params) }
    override fun getRulesFlow(params: RulesScreenParams) = screen("cyber_discipline") { screenFactory.createRulesFragment(params) }
}
