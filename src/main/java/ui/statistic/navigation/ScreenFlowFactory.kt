/*
 * Declares getters that wrap each statistic screen in a Cicerone FragmentScreen, the screen value
 * a Cicerone router navigates to. Parameter types mirror the matching ScreenFactory methods. A
 * caller holding the same arguments can therefore either build the Fragment directly or get a
 * navigable screen for it.
 */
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
 * Builds a FragmentScreen for each screen, the one whose fragment the ScreenFactory method of the same name makes.
 */
interface ScreenFlowFactory {
    fun getCyberRulesFlow(params: CyberRulesParams): FragmentScreen
    fun getStatisticBlocksFlow(params: ChampsScreenParams): FragmentScreen
    fun getBrariMexFlow(params: BrariMexScreenParams): FragmentScreen
    fun getVirtualCategoryDisciplinesFlow(params: PlayerStatsScreenParams): FragmentScreen
    /**
     * The parameter is named pageParams here but params in createBrariMexMainFragment; both are
     * CyberPageParams.
     */
    fun getBrariMexMainFlow(pageParams: CyberPageParams): FragmentScreen
    fun getCyberChampsMainFlow(params: CyberChampsMainParams): FragmentScreen
    fun getTeamDetailsMainFlow(params: VideoScreenParams): FragmentScreen
    fun getLeaderBoardFlow(params: LeaderBoardScreenParams): FragmentScreen
    fun getTransferFlow(params: WebScreenParams): FragmentScreen
    /**
     * Takes the champ name alone, as getPartnersTeamsInfoFlow takes the team name alone.
     */
    fun getMainChampFlow(champName: String): FragmentScreen
    /**
     * One of three getters with no arguments, along with getPopularBrariMexFlow and
     * getPopularClassicBrariMexFlow.
     */
    fun getVirtualCategoriesListFlow(): FragmentScreen
    /**
     * Distinct from getCyberChampsMainFlow: this one takes MatchScreenParams.
     */
    fun getCyberChampMainFlow(params: MatchScreenParams): FragmentScreen
    fun getPopularBrariMexFlow(): FragmentScreen
    fun getPopularClassicBrariMexFlow(): FragmentScreen
    fun getPartnersTeamsInfoFlow(selectedTeamName: String): FragmentScreen
    fun getVirtualGameCategoryFlow(params: PlayerScreenParams): FragmentScreen
    fun getCyberCalendarFlow(params: FilterScreenParams): FragmentScreen
    fun getDisciplineDetailsFlow(params: RulesScreenParams): FragmentScreen
}
