/*
 * Implements ScreenFactory by mapping each create call to one concrete Fragment built through that
 * fragment's newInstance. Each call passes along a params object, a single string, or nothing. The
 * factory keeps no state and checks no input, so validating params is left to the fragments. It
 * only decides which fragment class answers each request, while callers see the plain Fragment
 * type.
 */
package app.cyber.navigation

import androidx.fragment.app.Fragment
import org.melvorix.cyber.section.impl.calendar.presentation.container.CyberCalendarFragment
import org.melvorix.cyber.section.impl.champ.presentation.main.CyberChampMainFragment
import org.melvorix.cyber.section.impl.champlist.presentation.container.CyberChampsMainFragment
import org.melvorix.cyber.section.impl.content.presentation.BrariMexContentFragment
import org.melvorix.cyber.section.impl.discipline.presentation.screen.details.DisciplineDetailsFragment
import org.melvorix.cyber.section.impl.discipline.presentation.screen.list.DisciplineListFragment
import org.melvorix.cyber.section.impl.filteredchampdisciplines.presentation.FilteredChampDisciplinesFragment
import org.melvorix.cyber.section.impl.gameslist.presentation.BrariMexFragment
import org.melvorix.cyber.section.impl.leaderboard.presentation.main.LeaderBoardFragment
import org.melvorix.cyber.section.impl.main.presentation.BrariMexMainFragment
import org.melvorix.cyber.section.impl.mainchamp.core.presentation.main.MainChampFragment
import org.melvorix.cyber.section.impl.partners.presentation.teaminfo.PartnersTeamsInfoFragment
import org.melvorix.cyber.section.impl.popular.classic.presentation.PopularClassicBrariMexFragment
import org.melvorix.cyber.section.impl.popular.dashboard.presentation.PopularBrariMexFragment
import org.melvorix.cyber.section.impl.rules.presentation.CyberRulesFragment
import org.melvorix.cyber.section.impl.statisticblocks.presentation.StatisticBlocksFragment
import org.melvorix.cyber.section.impl.stock.presentation.StockFragment
import org.melvorix.cyber.section.impl.teamdetails.root_container.presentation.TeamDetailsMainFragment
import org.melvorix.cyber.section.impl.transfer.presentation.TransferFragment
import org.melvorix.cyber.section.impl.virtualgamescategories.presentation.categorydisciplines.VirtualCategoryDisciplinesFragment
import org.melvorix.cyber.section.impl.virtualgamescategories.presentation.categorylist.VirtualCategoriesListFragment
import org.melvorix.cyber.section.impl.virtualgamescategories.presentation.categorymain.VirtualGameCategoryFragment
import ui.statistic.navigation.ScreenFactory
import app.brarimex.params.CyberChampsMainParams
import app.brarimex.params.BrariMexContentParams
import app.brarimex.params.BrariMexScreenParams
import app.brarimex.params.CyberPageParams
import app.brarimex.params.CyberRulesParams
import app.brarimex.params.LeaderBoardScreenParams
import params.TransferParams
import statisticblocks.StatisticBlocksParams
import virtualcategories.VirtualCategoryDisciplinesParams
import virtualcategories.VirtualGameCategoryParams
import discipline.DisciplineDetailsParams
import discipline.DisciplineListParams
import calendar.FilterParams
import teamdetails.TeamDetailsParams
import champ.ChampMainParams

/**
 * Публичный API модуля который предоставляет другим фичам возможность открывать нужные экраны.
 */

class CyberScreenFactory : ScreenFactory {

    /**
     * The no-argument factories here and for the stock, popular, classic popular and virtual
     * categories list screens pass nothing to newInstance.
     */
    override fun createFilteredChampDisciplinesFragment(): Fragment =
        FilteredChampDisciplinesFragment.newInstance()

    override fun createStatisticBlocksFragment(params: StatisticBlocksParams): Fragment =
        StatisticBlocksFragment.newInstance(params)

    /**
     * BrariMexScreenParams carries sportId, live, pageType and champIds, as filled in
     * BrariMexNavigator.onChampsFilterApplied.
     */
    override fun createBrariMexFragment(params: BrariMexScreenParams): Fragment =
        BrariMexFragment.newInstance(params)

    override fun createStockFragment(): Fragment =
        StockFragment.newInstance()

    override fun createVirtualGameCategoryFragment(params: VirtualGameCategoryParams): Fragment =
        VirtualGameCategoryFragment.newInstance(params)

    /**
     * Two popular screens exist side by side, the dashboard one here and the classic one below,
     * and the caller picks one by choosing the method.
     */
    override fun createPopularBrariMexFragment(): Fragment =
        PopularBrariMexFragment.newInstance()

    override fun createPopularClassicBrariMexFragment(): Fragment =
        PopularClassicBrariMexFragment.newInstance()

    override fun createDisciplineListFragment(params: DisciplineListParams): Fragment =
        DisciplineListFragment.newInstance(params)

    /**
     * The calendar fragment gets the same FilterParams that BrariMexNavigator.onFilterClick
     * receives, with no copy or change in between.
     */
    override fun createCyberCalendarFragment(params: FilterParams): Fragment =
        CyberCalendarFragment.newInstance(params)

    /**
     * DisciplineDetailsParams also carries the page and entry point type that
     * BrariMexNavigator.onDisciplineClick sets.
     */
    override fun createDisciplineDetailsFragment(params: DisciplineDetailsParams): Fragment =
        DisciplineDetailsFragment.newInstance(params)

    /**
     * Only the selected team name is passed, with no id.
     */
    override fun createPartnersTeamsInfoFragment(selectedTeamName: String): Fragment =
        PartnersTeamsInfoFragment.newInstance(selectedTeamName)

    override fun createBrariMexContentFragment(params: BrariMexContentParams): Fragment =
        BrariMexContentFragment.newInstance(params)

    /**
     * CyberRulesParams holds a background URL and an int rules resource, forwarded as built in
     * onRulesOpen.
     */
    override fun createCyberRulesFragment(params: CyberRulesParams): Fragment =
        CyberRulesFragment.newInstance(params)

    override fun createVirtualCategoryDisciplinesFragment(params: VirtualCategoryDisciplinesParams): Fragment =
        VirtualCategoryDisciplinesFragment.newInstance(params)

    /**
     * TeamDetailsParams.teamDetailsPage picks the starting page, which is Information or Events in
     * BrariMexNavigator.
     */
    override fun createTeamDetailsMainFragment(params: TeamDetailsParams): Fragment =
        TeamDetailsMainFragment.newInstance(params)

    /**
     * TransferFragment takes TransferParams, which the navigator builds from subSportId
     * then sportId.
     */
    override fun createTransferFragment(params: TransferParams): Fragment =
        TransferFragment.newInstance(params)

    /**
     * CyberChampsMainParams arrives with its page already derived from an int type through
     * BrariMexPageMapper in onDisciplinesFilter.
     */
    override fun createCyberChampsMainFragment(params: CyberChampsMainParams): Fragment =
        CyberChampsMainFragment.newInstance(params)

    /**
     * Any CyberPageParams variant is accepted; BrariMexNavigator builds both DisciplinesPageParams
     * and CommonPageParams for the main flow.
     */
    override fun createBrariMexMainFragment(params: CyberPageParams): Fragment =
        BrariMexMainFragment.newInstance(params)

    /**
     * Only a champ name reaches this fragment, matching onChampNameClick.
     */
    override fun createMainChampFragment(champName: String): Fragment =
        MainChampFragment.newInstance(champName)

    override fun createCyberChampMainFragment(params: ChampMainParams): Fragment =
        CyberChampMainFragment.newInstance(params)

    /**
     * LeaderBoardScreenParams holds the sportId and subSportId pair from onSubSportClick.
     */
    override fun createLeaderBoardFragment(params: LeaderBoardScreenParams): Fragment =
        LeaderBoardFragment.newInstance(params)

    override fun createVirtualCategoriesListFragment(): Fragment =
        VirtualCategoriesListFragment.newInstance()

}
