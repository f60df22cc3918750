/*
 * Selects the general or the per-tournament team menu, each by an id string, and holds a menu
 * row's action and title.
 */
package teamstatisticmodels

import teamstatisticmenu.TeamStatisticMenuAction

/** The team-statistic menu of a team in general, or of a team in one tournament. */
sealed class TeamStatisticMenuParam {
    data class Common(val id: String) : TeamStatisticMenuParam()
    data class Specific(val id: String) : TeamStatisticMenuParam()
}

data class TeamStatisticMenuItem(val action: TeamStatisticMenuAction, val title: String)
