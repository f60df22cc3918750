/*
 * Drives the subscriptions screen of a cyber game through real taps. The test walks from the
 * section's list to a game and opens Subscriptions. It flips switches in the RecyclerView and
 * checks what the test server recorded or refused. Navigation helpers such as openSection, tapRow,
 * shown and rows come from CyberSectionTest; the polling comes from waitFor.
 */
package org.melvorix.client1.new_arch.presentation.ui.game

import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.cyber.game.core.presentation.game.CyberGameFragment
import org.platform.app.cyber.CyberSectionTest
import org.platform.app.waitFor
import server.gameSubscriptionState

/** A game's push subscriptions, opened from the game's screen (Menu → Top → Cyber sports → a live game → Subscriptions). */
class GameNotificationScreenTest : CyberSectionTest() {

    /** Taps the rows that start with [path] in turn, from the section, then the game's Subscriptions. */
    private fun open(vararg path: String): Fragment {
        // Each row is tapped on the screen the previous step returned. The step then waits for a
        // different fragment that is either the game screen or a list with rows, so the fold's
        // result is the screen reached by the last row.
        val game = path.fold(openSection()) { screen, row -> tapRow(screen, row); shown { it !== screen && (it is CyberGameFragment || it.rows().isNotEmpty()) } }
        tap(game.requireView(), "Subscriptions")
        return shown { it is GameNotificationFragment }
    }

    /**
     * This is a getter, so the RecyclerView is looked up again on every access rather than kept
     * from an earlier view.
     */
    private val Fragment.list get() = requireView().requireViewById<RecyclerView>(R.id.recyclerView)

    private fun Fragment.row(index: Int): TextView {
        // Measuring and laying out into a 1000×4000 area makes the RecyclerView create its child
        // views, so getChildAt can reach a row by its laid-out child index.
        list.measure(1000, 4000)
        list.layout(0, 0, 1000, 4000)
        return list.getChildAt(index) as TextView
    }

    @Test
    fun liveGameRowsAreSavedOnTheServerUntilSelfExclusionStopsChanges() {
        val screen = open("Dota Team 1 – Dota Team 2")
        // a live game's rows: the pre-match period is left out
        waitFor { screen.list.adapter?.itemCount == 12 }
        // The indices are child positions after layout: 0 is Select all, and 2 and 3 are Match and
        // Start.
        assertEquals(listOf("Select all", "Match", "Start"), listOf(0, 2, 3).map { screen.row(it).text.toString() })
        (screen.row(3) as Switch).isChecked = true
        // Checking Start must reach the server as exactly one pair under key 100; any other set
        // keeps the wait polling until it fails.
        waitFor { gameSubscriptionState.followed[100L] == setOf(1L to 1L) }

        // Once the server reports self-exclusion, a new change must be refused: an ActionDialog
        // opens in the screen's child fragments and Select all falls back to unchecked.
        gameSubscriptionState.selfExcluded = true
        (screen.row(0) as Switch).isChecked = true
        waitFor { screen.childFragmentManager.fragments.any { it is dialogs.ActionDialog } }
        waitFor { !(screen.row(0) as Switch).isChecked }
    }

    @Test
    fun unsupportedSportShowsTheEmptyState() {
        // This path ends on a game whose sport has no subscriptions, so the screen shows its empty
        // view instead of rows.
        val empty = open("CS2 Major", "CS2").requireView().requireViewById<TextView>(R.id.lottieEmptyView)
        waitFor { empty.isShown }
        assertTrue(empty.text.isNotEmpty())
    }
}
