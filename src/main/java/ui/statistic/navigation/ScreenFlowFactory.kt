package ui.statistic.navigation

import com.github.terrakok.cicerone.androidx.FragmentScreen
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
 * Builds a FragmentScreen for each screen. Parameter types do not always match ScreenFactory: getSportsFlow
 * takes CyberRulesParams, getPlayerFlow takes PlayerStatsScreenParams and getPlayerStatsFlow takes
 * PlayerScreenParams.
 */
interface ScreenFlowFactory {
    fun getSportsFlow(params: CyberRulesParams): FragmentScreen
    fun getChampsFlow(params: ChampsScreenParams): FragmentScreen
    fun getTeamFlow(params: BrariMexScreenParams): FragmentScreen
    fun getPlayerFlow(params: PlayerStatsScreenParams): FragmentScreen
    fun getTableFlow(pageParams: CyberPageParams): FragmentScreen
    fun getBetsFlow(params: CyberChampsMainParams): FragmentScreen
    fun getVideoFlow(params: VideoScreenParams): FragmentScreen
    fun getNewsFlow(params: LeaderBoardScreenParams): FragmentScreen
    fun getWebFlow(params: WebScreenParams): FragmentScreen
    fun getChampFlow(champName: String): FragmentScreen
    fun getEmptyFlow(): FragmentScreen
    fun getMatchFlow(params: MatchScreenParams): FragmentScreen
    fun getFavoritesFlow(): FragmentScreen
    fun getFiltersFlow(): FragmentScreen
    fun getTeamStatsFlow(selectedTeamName: String): FragmentScreen
    fun getPlayerStatsFlow(params: PlayerScreenParams): FragmentScreen
    fun getFilterFlow(params: FilterScreenParams): FragmentScreen
    fun getRulesFlow(params: RulesScreenParams): FragmentScreen
}
