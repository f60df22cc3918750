/*
 * Declares one factory method per statistic screen, each returning an androidx Fragment built from
 * that screen's arguments. Fifteen take a single params type, two take a name string, and five
 * take nothing. ScreenFlowFactory declares a matching getter with the same parameter type for most
 * of these screens. It has none for the stock, filtered champ disciplines, discipline list and
 * BrariMex content fragments.
 */
package ui.statistic.navigation

import androidx.fragment.app.Fragment
import app.brarimex.params.CyberChampsMainParams
import app.brarimex.params.BrariMexContentParams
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
import gamescreen.GameScreenParams
import gamescreen.RulesScreenParams
import champsscreen.ChampsScreenParams

interface ScreenFactory {
    fun createStockFragment(): Fragment
    fun createStatisticBlocksFragment(params: ChampsScreenParams): Fragment
    fun createBrariMexFragment(params: BrariMexScreenParams): Fragment
    fun createFilteredChampDisciplinesFragment(): Fragment
    fun createVirtualGameCategoryFragment(params: PlayerScreenParams): Fragment
    fun createPopularBrariMexFragment(): Fragment
    fun createPopularClassicBrariMexFragment(): Fragment
    fun createDisciplineListFragment(params: GameScreenParams): Fragment
    fun createCyberCalendarFragment(params: FilterScreenParams): Fragment
    fun createDisciplineDetailsFragment(params: RulesScreenParams): Fragment
    /**
     * This method and createMainChampFragment take only a name string rather than a params type, so
     * callers pass just that name.
     */
    fun createPartnersTeamsInfoFragment(selectedTeamName: String): Fragment
    /**
     * The only screen here whose params type is BrariMexContentParams, and no flow getter takes
     * that type.
     */
    fun createBrariMexContentFragment(params: BrariMexContentParams): Fragment
    fun createCyberRulesFragment(params: CyberRulesParams): Fragment
    fun createVirtualCategoryDisciplinesFragment(params: PlayerStatsScreenParams): Fragment
    fun createTeamDetailsMainFragment(params: VideoScreenParams): Fragment
    fun createTransferFragment(params: WebScreenParams): Fragment
    /**
     * Not to be confused with createCyberChampMainFragment below: this one takes
     * CyberChampsMainParams, that one MatchScreenParams.
     */
    fun createCyberChampsMainFragment(params: CyberChampsMainParams): Fragment
    /**
     * Takes CyberPageParams, the same type the flow getter for this screen names pageParams.
     */
    fun createBrariMexMainFragment(params: CyberPageParams): Fragment
    fun createMainChampFragment(champName: String): Fragment
    fun createCyberChampMainFragment(params: MatchScreenParams): Fragment
    fun createLeaderBoardFragment(params: LeaderBoardScreenParams): Fragment
    /**
     * Takes no arguments, like createStockFragment, createFilteredChampDisciplinesFragment,
     * createPopularBrariMexFragment and createPopularClassicBrariMexFragment.
     */
    fun createVirtualCategoriesListFragment(): Fragment
}
