/*
 * Taps the Falcons banner in the cyber section and checks the partner info screen: its two header
 * rows, its events from both sub-sports ordered by start, and that an event's row opens its game.
 */
package org.platform.app.cyber

import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.cyber.game.core.presentation.game.CyberGameFragment
import org.melvorix.cyber.section.impl.partners.presentation.teaminfo.PartnersTeamsInfoFragment

/** A partner team's banner on the cyber section opens its info: its coming events from all its sub-sports, earliest first, each opening its game. */
class PartnersTest : CyberSectionTest() {

    @Test
    fun partnerBannerShowsTheEventsOfAllSubSportsSortedByStart() {
        tap(openSection().requireView(), "Falcons")
        val info = shown { it is PartnersTeamsInfoFragment && it.rows().isNotEmpty() }
        val rows = info.rows()
        assertEquals(listOf("Esports club", "Dota 2, CS2"), rows.take(2))
        // the sub-sports interleave: sorting by start, not fetch order, decides
        assertEquals(listOf("CS2 ", "Dota", "CS2 ", "Dota"), rows.drop(2).map { it.substringAfter("Falcons – ").take(4) })
        // an event's row opens its game, whose screen lists the event's two teams
        tap(info.requireView(), rows[2])
        assertEquals(listOf("Falcons", "CS2 Team 4"), shown { it is CyberGameFragment && it.rows().isNotEmpty() }.rows())
    }
}
