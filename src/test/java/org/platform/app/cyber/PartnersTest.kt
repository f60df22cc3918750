package org.platform.app.cyber

import org.platform.app.LaunchedAppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** E6: partner teams with their coming events from all their sub-sports, earliest first. */
class PartnersTest : LaunchedAppTest() {

    @Test
    fun eventsOfAllSubSportsAreMergedAndSortedByStart() = runBlocking {
        val teams = app.cyberStatistic.partnersTeamsInfo()
        assertEquals(listOf("Falcons", "Astra"), teams.map { it.name })
        val falcons = teams[0]
        assertEquals(listOf("Dota 2", "CS2"), falcons.sports.map { it.name })
        val starts = falcons.partnersTeamDetailsEvent.map { it.timeStart }
        assertEquals(starts.sorted(), starts)
        assertEquals(setOf(1L, 46L), falcons.partnersTeamDetailsEvent.map { it.sportId }.toSet())
        // the sub-sports interleave: sorting, not fetch order, decides
        assertEquals(listOf(46L, 1L, 46L, 1L), falcons.partnersTeamDetailsEvent.map { it.sportId })
    }
}
