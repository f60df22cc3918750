package org.platform.app.df

import android.os.Looper
import android.widget.Button
import android.widget.EditText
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
        return open(app.shell.screenFactory.cyberGameScreen(gameId, 1L, false, 0L))
    }

    private fun rows(fragment: Fragment) =
        fragment.requireView().requireViewById<LinearLayout>(R.id.bettingMarketsContainer).children.map { it as TextView }.drop(1).toList()

    @Test
    fun theGameScreenShowsTheGamesMarketsAndASignedInUserBetsFromTheMakeBetDialog() {
        val fragment = openGame(5L)
        val title = fragment.requireView().requireViewById<TextView>(R.id.bettingMarketsTitle)
        waitFor { rows(fragment).isNotEmpty() }
        assertEquals("Serie A: Team 51 - Team 52", title.text.toString())
        assertEquals(listOf("Winner", "W1   2.37", "W2   1.58", "Total", "Total over 3   1.9"), rows(fragment).take(5).map { it.text.toString() })
        rows(fragment).first { it.text == "Total" }.performClick()
        assertFalse(rows(fragment).any { it.text.startsWith("Total over") })
        rows(fragment)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.fragments.single() as MakeBetDialog
        assertEquals(2.37, dialog.bet.betCoef, 0.001)
        val form = dialog.childFragmentManager.fragments.single().requireView()
        val balance = form.requireViewById<TextView>(R.id.balance)
        waitFor { balance.text.contains("1000.00") }
        form.requireViewById<EditText>(R.id.betSum).setText("10")
        form.requireViewById<Button>(R.id.makeBetButton).performClick()
        waitFor { balance.text.contains("990.00") }
        assertTrue(form.requireViewById<TextView>(R.id.betResult).text.startsWith("Bet B1"))
    }

    @Test
    fun aFinishedGamesBetsAreBlockedAndAnUnknownGameShowsTheError() {
        val finished = openGame(4L)
        waitFor { rows(finished).isNotEmpty() }
        assertTrue(rows(finished).filter { "   " in it.text }.none { it.isEnabled })
        val unknown = openGame(99L)
        val title = unknown.requireView().requireViewById<TextView>(R.id.bettingMarketsTitle)
        waitFor { title.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.error_unknown), title.text.toString())
    }
}
