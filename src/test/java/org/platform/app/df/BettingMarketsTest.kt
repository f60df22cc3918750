/*
 * Opens cyber game screens and reads the markets container's children as TextViews. A live game
 * lists group titles and priced bets, a tap on a group title collapses it, and a tap on a bet
 * opens MakeBetDialog with that bet. A finished game shows its bets disabled, and an unknown game
 * shows the error text in the title.
 */
package org.platform.app.df

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.client1.makebet.ui.MakeBetDialog
import org.platform.app.waitFor
import org.robolectric.Shadows.shadowOf

class BettingMarketsTest : AppScreenTest() {
    private fun openGame(gameId: Long): Fragment {
        // Pushes the game screen directly, so game ids that no row lists can be opened too.
        return open(app.shell.screenFactory.cyberGameScreen(gameId, 1L, false, 0L))
    }

    private fun markets(fragment: Fragment) =
        fragment.requireView().requireViewById<LinearLayout>(R.id.bettingMarketsContainer).children.map { it as TextView }.drop(1).toList()

    @Test
    fun aCyberGamesScreenOpensItsMarketsWhoseBetOpensTheMakeBetDialog() {
        val fragment = openMarkets()
        val title = fragment.requireView().requireViewById<TextView>(R.id.bettingMarketsTitle)
        assertEquals("Dota 2 Pro League: Dota Team 1 - Dota Team 2", title.text.toString())
        // Bet rows show the name, three spaces and the coefficient. Group titles have no
        // coefficient.
        assertEquals(listOf("Winner", "W1   2.37", "W2   1.58", "Total", "Total over 3   1.9"), markets(fragment).take(5).map { it.text.toString() })
        markets(fragment).first { it.text == "Total" }.performClick()
        // Tapping the Total title hides all its bets.
        assertFalse(markets(fragment).any { it.text.startsWith("Total over") })
        // After the collapse, index 1 is still W1 at 2.37. Its tap opens the dialog as a child of
        // the markets fragment.
        markets(fragment)[1].performClick()
        // Idling the main looper lets the dialog's fragment transaction commit before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.single() as MakeBetDialog
        assertEquals(2.37, dialog.bet.betCoef, 0.001)
    }

    /** No tap reaches a finished or an unknown game's markets (a finished game's screen gives way to its statistic): they open on the tab's router. */
    @Test
    fun aFinishedGamesBetsAreBlockedAndAnUnknownGameShowsTheError() {
        val finished = openGame(4L)
        waitFor { markets(finished).isNotEmpty() }
        // Bet rows are told apart from titles by the three spaces, and none of them may be
        // enabled.
        assertTrue(markets(finished).filter { "   " in it.text }.none { it.isEnabled })
        val unknown = openGame(99L)
        val title = unknown.requireView().requireViewById<TextView>(R.id.bettingMarketsTitle)
        // The error arrives in the title, so the test waits until the title is filled.
        waitFor { title.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.error_unknown), title.text.toString())
    }
}
