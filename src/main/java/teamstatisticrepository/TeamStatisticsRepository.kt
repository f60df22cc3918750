/*
 * Answers whether a team has statistics and which menu entries to show, for a general or a
 * per-tournament request.
 */
package teamstatisticrepository

import teamstatisticmenu.TeamStatisticMenu
import teamstatisticmodels.TeamStatisticMenuParam

interface TeamStatisticsRepository {
    suspend fun hasTeamStatisticsAvailable(id: String): Boolean
    suspend fun getTeamStatisticsMenu(typeParam: TeamStatisticMenuParam): List<TeamStatisticMenu>
}
