package ui.statistic.navigation

import com.github.terrakok.cicerone.Screen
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
 * Builds a Screen for each screen. Parameter types do not always match ScreenFactory: getSportsFlow
 * takes CyberRulesParams, getPlayerFlow takes PlayerStatsScreenParams and getPlayerStatsFlow takes
 * PlayerScreenParams.
 */
interface ScreenFlowFactory {
    fun getSportsFlow(params: CyberRulesParams): Screen
    fun getChampsFlow(params: ChampsScreenParams): Screen
    fun getTeamFlow(params: BrariMexScreenParams): Screen
    fun getPlayerFlow(params: PlayerStatsScreenParams): Screen
    fun getTableFlow(params: CyberPageParams): Screen
    fun getBetsFlow(params: CyberChampsMainParams): Screen
    fun getVideoFlow(params: VideoScreenParams): Screen
    fun getNewsFlow(params: LeaderBoardScreenParams): Screen
    fun getWebFlow(params: WebScreenParams): Screen
    fun getChampFlow(champName: String): Screen
    fun getEmptyFlow(): Screen
    fun getMatchFlow(params: MatchScreenParams): Screen
    fun getFavoritesFlow(): Screen
    fun getFiltersFlow(): Screen
    fun getTeamStatsFlow(selectedTeamName: String): Screen
    fun getPlayerStatsFlow(params: PlayerScreenParams): Screen
    fun getFilterFlow(params: FilterScreenParams): Screen
    fun getRulesFlow(params: RulesScreenParams): Screen
}
