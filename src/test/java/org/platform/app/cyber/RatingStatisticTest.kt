/*
 * Checks the rating statistic flow end to end and the selector merge on its own. The user's choice
 * is merged into the server's selectors, saved, and read back through observeSelectors. Two pages
 * are then fetched with those selectors and the merged statistic is read. The first test depends
 * on call order: the getSelectorsPage calls must come before getRatingStatistic, which reads what
 * they loaded.
 */
package org.platform.app.cyber

import org.platform.app.LaunchedAppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorOption
import org.melvorix.statistic.rating.impl.rating_statistic.domain.model.SelectorsModel
import org.melvorix.statistic.rating.impl.rating_statistic.domain.usecase.MergeUserSelectionsWithUpdatedSelectorsUseCase

/** Rating pages and selectors through the app's use cases and the server stand-in. */
class RatingStatisticTest : LaunchedAppTest() {

    @Test
    fun pagesMergeAndSelectorsKeepTheUserChoice() = runBlocking {
        val rating = app.cyberStatistic.rating
        val user = SelectorsModel(mapOf("role" to listOf(SelectorOption("mid", true, 0))))
        val selectors = rating.updateAndGetSelectors.updateAndGetSelectors("game7", user)!!
        // The server returns three role options, and only the middle one comes back selected,
        // matching the user's "mid".
        assertEquals(listOf(false, true, false), selectors.selectors.getValue("role").map { it.selected })
        rating.saveSelectors.saveSelectors("game7", selectors)
        assertEquals(selectors, rating.observeSelectors().first())
        // Pages 0 and 1 use a page size of 2. All merged entries have role "mid" in their first
        // value, and there are two of them.
        rating.getSelectorsPage("game7", 0, selectors, 2)
        rating.getSelectorsPage("game7", 1, selectors, 2)
        val merged = rating.getRatingStatistic()
        assertTrue(merged.entries.all { it.values[0] == "mid" })
        assertEquals(2, merged.entries.size)
        assertEquals(listOf("Player", "Role", "Rating", "Kills"), merged.header)
        assertTrue(merged.groups.size == 2)
    }

    @Test
    fun mergeDropsTypesTheServerNoLongerOffersAndTakesNewCounts() {
        val updated = SelectorsModel(mapOf("sort" to listOf(SelectorOption("a", false, 5), SelectorOption("b", false, 7))))
        val user = SelectorsModel(
            mapOf("sort" to listOf(SelectorOption("b", true, 1)), "old" to listOf(SelectorOption("x", true, 1)))
        )
        // The merge is a plain callable with no app state, so it runs outside runBlocking.
        val merged = MergeUserSelectionsWithUpdatedSelectorsUseCase()(updated, user)
        // Worked example: the server offers a with count 5 and b with count 7, and the user had b
        // selected with count 1. The merge keeps the server's counts, so b gets 7, and the user's
        // selected flag stays on b. a stays unselected.
        assertEquals(listOf(SelectorOption("a", false, 5), SelectorOption("b", true, 7)), merged.selectors["sort"])
        // The user's "old" type has no key in the updated selectors, so it is dropped.
        assertEquals(setOf("sort"), merged.selectors.keys)
    }
}
