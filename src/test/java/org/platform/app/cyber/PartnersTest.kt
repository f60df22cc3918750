package org.platform.app.cyber

import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.cyber.section.impl.partners.presentation.teaminfo.PartnersTeamsInfoFragment

/** E6: a partner team's banner on the cyber section opens its info: its coming events from all its sub-sports, earliest first. */
class PartnersTest : CyberSectionTest() {

    @Test
    fun partnerBannerShowsTheEventsOfAllSubSportsSortedByStart() {
        tap(openSection().requireView(), "Falcons")
        val rows = shown { it is PartnersTeamsInfoFragment && it.rows().isNotEmpty() }.rows()
        assertEquals(listOf("Esports club", "Dota 2, CS2"), rows.take(2))
        // the sub-sports interleave: sorting by start, not fetch order, decides
        assertEquals(listOf("CS2 ", "Dota", "CS2 ", "Dota"), rows.drop(2).map { it.substringAfter("Falcons – ").take(4) })
    }
}
