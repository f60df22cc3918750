package ui.statistic.navigation

import S4.q_2
import app.brarimex.params.CyberChampsMainParams
import app.brarimex.params.BrariMexScreenParams
import app.brarimex.params.CyberPageParams
import app.brarimex.params.CyberRulesParams
import app.brarimex.params.LeaderBoardScreenParams
import app.brarimex.params.WebScreenParams
import videoscreen.VideoScreenParams
import playerscreen.PlayerScreenParams
import playerscreen.PlayerStatsScreenParams
import filterscreen.FilterScreenParams
import matchscreen.MatchScreenParams
import gamescreen.RulesScreenParams
import champsscreen.ChampsScreenParams

/**
 * Builds a q_2 for each screen. Parameter types do not always match ScreenFactory: getSportsFlow
 * takes CyberRulesParams, getPlayerFlow takes PlayerStatsScreenParams and getPlayerStatsFlow takes
 * PlayerScreenParams.
 */
interface ScreenFlowFactory {
    fun getSportsFlow(params: CyberRulesParams): q_2
    fun getChampsFlow(params: ChampsScreenParams): q_2
    fun getTeamFlow(params: BrariMexScreenParams): q_2
    fun getPlayerFlow(params: PlayerStatsScreenParams): q_2
    fun getTableFlow(params: CyberPageParams): q_2
    fun getBetsFlow(params: CyberChampsMainParams): q_2
    fun getVideoFlow(params: VideoScreenParams): q_2
    fun getNewsFlow(params: LeaderBoardScreenParams): q_2
    fun getWebFlow(params: WebScreenParams): q_2
    fun getChampFlow(champName: String): q_2
    fun getEmptyFlow(): q_2
    fun getMatchFlow(params: MatchScreenParams): q_2
    fun getFavoritesFlow(): q_2
    fun getFiltersFlow(): q_2
    fun getTeamStatsFlow(selectedTeamName: String): q_2
    fun getPlayerStatsFlow(params: PlayerScreenParams): q_2
    fun getFilterFlow(params: FilterScreenParams): q_2
    fun getRulesFlow(params: RulesScreenParams): q_2
}
