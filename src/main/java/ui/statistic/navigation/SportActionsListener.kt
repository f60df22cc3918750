/*
 * Declares callbacks for user actions: opening screens, pages and sections, and clicks on sports,
 * champs, teams, games and disciplines. It also covers filters, rules, web pages and back. Because
 * it extends BannerActionListener, an implementer must also handle banner, deep-link and site-link
 * taps.
 */
package ui.statistic.navigation

import org.melvorix.analytics.domain.AnalyticsEventModel
import filterscreen.FilterScreenParams
import cyberpage.BrariMexPage
import brarimex.BrariMexSection

interface SportActionsListener : BannerActionListener {
    fun onScreenOpened()
    fun onCyberClick(sportId: Long, subSportId: Long, cyberType: Int)
    /**
     * Takes gameId as a Long, while onGameClick and onGameDetailsClick take it as a String.
     */
    fun onGameClickBySport(gameId: Long, sportId: Long)
    fun onGameClick(gameId: String, sportId: Long, subSportId: Long)
    fun onWebPageOpen(titleResId: Int, url: String, projectId: Int)
    fun onFilterClick(params: FilterScreenParams)
    fun onSportClick(sportId: Long, subSportId: Long)
    fun onDisciplinesFilter(
        sportId: Long,
        live: Boolean,
        type: Int,
        disciplinesIds: List<Long>
    )
    fun onChampClick(sportId: Long, champId: Long, champName: String, type: Int)
    fun onBackClick()
    fun onSectionOpen(
        page: BrariMexPage,
        parentSection: BrariMexSection,
        screenName: String
    )

    fun onChampNameClick(
        champName: String
    )

    fun onTeamClick(subSportId: Long, teamId: Long, teamName: String)
    fun onTeamStatsClick(subSportId: Long, teamId: Long, teamName: String)
    fun onDisciplineClick(
        id: Long,
        disciplineName: String,
        page: BrariMexPage,
        entryPointType: AnalyticsEventModel.EntryPointType
    )

    fun onPageOpen(page: BrariMexPage)
    /**
     * Takes type before live, the reverse of onDisciplinesFilter, plus the section and screen name
     * that onSectionOpen also receives.
     */
    fun onChampsFilterApplied(
        sportId: Long,
        type: Int,
        live: Boolean,
        selectedChampIds: List<Long>,
        parentSection: BrariMexSection,
        screenName: String
    )

    fun onTeamSelected(selectedTeamName: String)
    fun onRulesClick()
    fun onRulesOpen(backgroundUrl: String, rulesRes: Int)
    fun onGameDetailsClick(gameId: String, sportId: Long)
    fun onSubSportClick(sportId: Long, subSportId: Long)
}
