/*
 * Reads the common and the specific team-statistic menus for team t5 through the repository. The
 * specific menu must be shorter than five entries and hold no RATING action.
 * hasTeamStatisticsAvailable must give the same answer as whether that specific menu is non-empty.
 */
package org.platform.app.cyber

import org.platform.app.LaunchedAppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import teamstatisticmenu.TeamStatisticMenuAction
import teamstatisticmodels.TeamStatisticMenuParam

/** The team-statistic menu from the server stand-in: the common and the specific menu (the team screen's taps are in CyberNavigationTest). */
class StatisticsTest : LaunchedAppTest() {

    private val module get() = app.cyberStatistic

    @Test
    fun specificMenuLeavesOutTheRatingAndTellsAvailability() = runBlocking {
        val common = module.teamStatisticsRepository.getTeamStatisticsMenu(TeamStatisticMenuParam.Common("t5"))
        val specific = module.teamStatisticsRepository.getTeamStatisticsMenu(TeamStatisticMenuParam.Specific("t5"))
        assertTrue(common.isNotEmpty() && specific.size < 5 && TeamStatisticMenuAction.RATING !in specific.map { it.action })
        // Availability follows the specific menu, not the common one.
        assertEquals(specific.isNotEmpty(), module.teamStatisticsRepository.hasTeamStatisticsAvailable("t5"))
    }
}
