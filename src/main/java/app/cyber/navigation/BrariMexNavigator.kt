/*
 * Turns each SportActionsListener callback into an analytics log, a router command, or a hand-off
 * to BannerActionListener. Most methods wrap their arguments in a params object, ask a screen
 * factory for a screen, and push it with navigateTo. onGameClickBySport uses replaceScreen
 * instead, and onScreenOpened calls exit. Site-link, deep-link and banner clicks skip the router
 * and go to BannerActionListener unchanged. Every router access is a safe call, so when the holder
 * has no router the action is silently dropped. The class holds no state beyond its injected
 * dependencies and three analytics page names.
 */
package app.cyber.navigation

import teamdetails.TeamDetailsParams
import gamedetails.GameDetailsParams
import sports.CyberGameStatisticSports
import router.RootRouterHolder
import rules.RulesFeature
import cyberstatistic.CyberGameStatisticScreenFactory
import feed.FeedScreenFactory
import statistic.StatisticScreenFactory
import calendar.FilterParams
import champ.ChampMainParams
import results.ResultsScreenFactory
import discipline.DisciplineDetailsParams
import brarimex.BrariMexPage
import brarimex.BrariMexPageMapper
import brarimex.BrariMexSection
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.analytics.domain.scope.BrariMexAnalytics
import org.melvorix.cyber.section.api.teamdetails.presentation.TeamDetailsPage
import fatman.CyberFatmanLogger
import ui.statistic.navigation.BannerActionListener
import ui.statistic.navigation.ScreenFlowFactory
import ui.statistic.navigation.SportActionsListener
import app.brarimex.params.CyberChampsMainParams
import app.brarimex.params.BrariMexScreenParams
import app.brarimex.params.CyberPageParams
import app.brarimex.params.CyberRulesParams
import app.brarimex.params.LeaderBoardScreenParams
import params.TransferParams

/**
 * The router is read from rootRouterHolder on every call and never stored, so each action uses
 * whatever router the holder exposes at that moment.
 */
class BrariMexNavigator(
    private val rootRouterHolder: RootRouterHolder,
    private val brariMexScreenFactory: ScreenFlowFactory,
    private val brariMexExternalNavigatorProvider: BannerActionListener,
    private val brariMexAnalytics: BrariMexAnalytics,
    private val feedScreenFactory: FeedScreenFactory,
    private val resultsScreenFactory: ResultsScreenFactory,
    private val statisticScreenFactory: StatisticScreenFactory,
    private val cyberGameStatisticScreenFactory: CyberGameStatisticScreenFactory,
    private val rulesFeature: RulesFeature,
    private val cyberFatmanLogger: CyberFatmanLogger,

    ) : SportActionsListener {

    /**
     * Exits through the root router; if no router is held, the safe call makes this a no-op.
     */
    override fun onScreenOpened() {
        rootRouterHolder.router?.exit()
    }
    /**
     * Each page maps to one fixed analytics name from the companion object, for example OneXCyber
     * is logged as "1XCyber".
     */
    override fun onPageOpen(page: BrariMexPage) {
        when (page) {
            BrariMexPage.Real -> brariMexAnalytics.logPage(RealName)
            BrariMexPage.Virtual -> brariMexAnalytics.logPage(VirtualName)
            BrariMexPage.OneXCyber -> brariMexAnalytics.logPage(OneXCyberName)
        }
    }

    override fun onSectionOpen(
        page: BrariMexPage,
        parentSection: BrariMexSection,
        screenName: String,
    ) {
        // The section is logged for every parentSection, before the section filter below.
        brariMexAnalytics.logSection(parentSection.analyticsName)
        // Only Main, Popular and Virtual also get a screen log; other sections get the section log
        // alone.
        if (parentSection == BrariMexSection.Main || parentSection == BrariMexSection.Popular || parentSection == BrariMexSection.Virtual) {
            cyberFatmanLogger.logScreen(
                screenName = screenName,
                section = parentSection.analyticsName,
            )
        }
        // Navigation happens for any section. The factory receives DisciplinesPageParams built
        // from page only, so parentSection and screenName feed the logs and nothing else.
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getBrariMexMainFlow(
                pageParams = CyberPageParams.DisciplinesPageParams(page)
            )
        )
    }

    override fun onChampsFilterApplied(
        sportId: Long,
        type: Int,
        live: Boolean,
        selectedChampIds: List<Long>,
        parentSection: BrariMexSection,
        screenName: String,
    ) {
        // Unlike onSectionOpen, both logSection and the screen log sit inside the filter, so other
        // sections are not logged at all; navigation below still runs.
        if (parentSection == BrariMexSection.Main || parentSection == BrariMexSection.Popular || parentSection == BrariMexSection.Virtual) {
            brariMexAnalytics.logSection(parentSection.analyticsName)
            cyberFatmanLogger.logScreen(
                screenName = screenName,
                section = parentSection.analyticsName,
            )
        }

        // type becomes pageType and the chosen champ ids pass through as given, an empty list
        // included.
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getBrariMexFlow(
                params = BrariMexScreenParams(
                    sportId = sportId,
                    live = live,
                    pageType = type,
                    champIds = selectedChampIds,
                )
            )
        )
    }

    /**
     * TransferParams takes its arguments by position, subSportId first and sportId
     * second; swapping them passes the ids the wrong way round.
     */
    override fun onSportClick(sportId: Long, subSportId: Long) {
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getTransferFlow(
                params = TransferParams(
                    subSportId,
                    sportId,
                )
            )
        )
    }

    /**
     * The FilterParams object reaches the calendar flow untouched.
     */
    override fun onFilterClick(params: FilterParams) {
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getCyberCalendarFlow(
                params = params,
            )

        )
    }

    /**
     * Opens the leaderboard flow; both ids are passed by name, so their order here does not
     * matter.
     */
    override fun onSubSportClick(sportId: Long, subSportId: Long) {
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getLeaderBoardFlow(
                params = LeaderBoardScreenParams(
                    sportId = sportId,
                    subSportId = subSportId,
                )

            )
        )
    }

    /**
     * The int type is carried into ChampMainParams as gamesType; the other three values keep their
     * names.
     */
    override fun onChampClick(sportId: Long, champId: Long, champName: String, type: Int) {
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getCyberChampMainFlow(
                params = ChampMainParams(
                    sportId = sportId,
                    champId = champId,
                    champName = champName,
                    gamesType = type,
                )

            )
        )
    }

    /**
     * No router is involved; the link string goes to BannerActionListener unchanged, and the same
     * holds for onDeepLinkClick below.
     */
    override fun onSiteLinkClick(siteLink: String) {
        brariMexExternalNavigatorProvider.onSiteLinkClick(siteLink)
    }

    override fun onDeepLinkClick(deepLink: String) {
        brariMexExternalNavigatorProvider.onDeepLinkClick(deepLink)
    }

    /**
     * Only sports listed by CyberGameStatisticSports open the cyber statistic screen; for any other sportId
     * this click does nothing.
     */
    override fun onGameDetailsClick(gameId: String, sportId: Long) {
        when {
            // The sport id list is fetched through getSportIds() on every click, and membership is
            // a plain contains check on sportId.
            CyberGameStatisticSports.getSportIds()
                .contains(sportId) -> rootRouterHolder.router?.navigateTo(
                cyberGameStatisticScreenFactory.getCyberGameStatisticFlow(
                    params = GameDetailsParams(
                        gameId,
                        sportId,
                        0,
                    )
                )
            )
        }
    }

    /**
     * All four arguments go into DisciplineDetailsParams, with id renamed to disciplineId; page
     * and entryPointType travel with the screen.
     */
    override fun onDisciplineClick(
        id: Long,
        disciplineName: String,
        page: BrariMexPage,
        entryPointType: AnalyticsEventModel.EntryPointType,
    ) {
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getDisciplineDetailsFlow(
                params = DisciplineDetailsParams(
                    disciplineId = id,
                    disciplineName = disciplineName,
                    page = page,
                    entryPointType = entryPointType,
                )
            )
        )
    }

    override fun onRulesClick() {
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getPopularBrariMexFlow()

        )
    }

    /**
     * Both values are forwarded in CyberRulesParams unchanged.
     */
    override fun onRulesOpen(backgroundUrl: String, rulesRes: Int) {
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getCyberRulesFlow(
                params = CyberRulesParams(
                    backgroundUrl = backgroundUrl,
                    rulesRes = rulesRes,
                )

            )
        )
    }

    /**
     * Unlike onGameDetailsClick, there is no sport check: every sport goes to the general game
     * statistic flow, with a fixed 0L as the last argument.
     */
    override fun onGameClick(gameId: String, sportId: Long, subSportId: Long) {
        rootRouterHolder.router?.navigateTo(
            statisticScreenFactory.getGameStatisticFlow(
                gameId,
                sportId,
                subSportId,
                0L,
            )
        )
    }

    /**
     * The web screen comes from the rules feature's screen factory rather than the cyber factory,
     * and its third argument is always false here.
     */
    override fun onWebPageOpen(titleResId: Int, url: String, projectId: Int) {
        rootRouterHolder.router?.navigateTo(
            rulesFeature.getRulesScreenFactory().getRulesWebScreen(
                titleResId,
                url,
                false,
                projectId,
            )
        )
    }

    /**
     * The results flow takes a list of sports, so the single sportId is wrapped, for example 40
     * becomes listOf(40).
     */
    override fun onCyberClick(sportId: Long, subSportId: Long, cyberType: Int) {
        rootRouterHolder.router?.navigateTo(
            resultsScreenFactory.getResultsFlow(
                listOf(sportId),
                subSportId,
                cyberType,
            )
        )
    }

    /**
     * Only the champ name is passed; no id reaches the main champ flow.
     */
    override fun onChampNameClick(champName: String) {
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getMainChampFlow(
                champName = champName,
            )
        )
    }

    /**
     * This and onTeamStatsClick build identical TeamDetailsParams and differ only in
     * teamDetailsPage: Information here, Events there.
     */
    override fun onTeamClick(subSportId: Long, teamId: Long, teamName: String) {
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getTeamDetailsMainFlow(
                params = TeamDetailsParams(
                    sportId = subSportId,
                    champId = teamId,
                    champName = teamName,
                    teamDetailsPage = TeamDetailsPage.Information,
                )
            )
        )
    }

    /**
     * Same mapping as onTeamClick, but the team details screen starts on the Events page.
     */
    override fun onTeamStatsClick(subSportId: Long, teamId: Long, teamName: String) {
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getTeamDetailsMainFlow(
                params = TeamDetailsParams(
                    sportId = subSportId,
                    champId = teamId,
                    champName = teamName,
                    teamDetailsPage = TeamDetailsPage.Events,
                )
            )
        )
    }

    /**
     * Banner type and list position go to BannerActionListener; the router is not touched.
     */
    override fun onBannerClick(bannerType: Int, position: Int) {
        brariMexExternalNavigatorProvider.onBannerClick(bannerType, position)
    }

    /**
     * Only the team name is passed on to the partners flow.
     */
    override fun onTeamSelected(selectedTeamName: String) {
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getPartnersTeamsInfoFlow(
                selectedTeamName = selectedTeamName,
            )
        )
    }

    /**
     * Pushes the main flow with CommonPageParams fixed to the Virtual page and Main section,
     * whichever page the user came from.
     */
    override fun onBackClick() {
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getBrariMexMainFlow(
                pageParams = CyberPageParams.CommonPageParams(BrariMexPage.Virtual, BrariMexSection.Main)
            )
        )
    }

    /**
     * Replaces the current screen instead of pushing one, so back skips it; sports not in
     * CyberGameStatisticSports fall back to the general statistic flow. The Long id is passed as a string,
     * e.g. 42 becomes "42".
     */
    override fun onGameClickBySport(gameId: Long, sportId: Long) {
        when {
            CyberGameStatisticSports.getSportIds().contains(sportId) -> rootRouterHolder.router?.replaceScreen(
                cyberGameStatisticScreenFactory.getCyberGameStatisticFlow(
                    params = GameDetailsParams(
                        gameId.toString(),
                        sportId,
                        0,
                    )
                )
            )

            else -> rootRouterHolder.router?.replaceScreen(
                statisticScreenFactory.getStatisticFlow(
                    id = gameId.toString(),
                    sportIdScreen = sportId,
                )
            )
        }
    }

    /**
     * Opens the champs main flow restricted to the given discipline ids; an empty list is passed
     * on as is.
     */
    override fun onDisciplinesFilter(
        sportId: Long,
        live: Boolean,
        type: Int,
        disciplinesIds: List<Long>,
    ) {
        // The page comes from type through BrariMexPageMapper; the remaining arguments are
        // positional, so their order must match CyberChampsMainParams.
        rootRouterHolder.router?.navigateTo(
            brariMexScreenFactory.getCyberChampsMainFlow(
                params = CyberChampsMainParams(
                    BrariMexPageMapper.fromType(type),
                    sportId,
                    live,
                    disciplinesIds,
                )
            ))
    }

    /**
     * These strings are the values sent by onPageOpen, so changing one changes what analytics
     * receives for that page.
     */
    companion object {
        private const val RealName = "real"
        private const val VirtualName = "virtual"
        private const val OneXCyberName = "1XCyber"
    }

}
