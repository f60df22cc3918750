/*
 * Drives the menu's Games section against the server's gamesState. The tests cover the game list
 * and a category screen, and a scratch card played from the balance and refused over it. They also
 * cover closed accounts, a signed-out user, and rounds of More or less and Apple Fortune. Each
 * move is read back from the game's result and balance texts via the tap helper.
 */
package org.platform.app.df

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import gamessection.GameFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.platform.app.waitFor
import server.gamesState
import com.melvorix.onexuser.data.user.UserSession
import org.robolectric.RuntimeEnvironment

class GamesSectionTest : AppScreenTest() {
    /** Taps the move's button and gives the result and balance it shows. */
    private fun GameFragment.tap(word: String): Pair<String, Double> {
        // Both texts are cleared so the wait below can only end on text set after this click.
        result.text = ""
        balance.text = ""
        (requireView() as LinearLayout).children.first { it is Button && it.text == word }.performClick()
        waitFor { balance.text.isNotEmpty() }
        // The balance text is a number, a space and more; only the number before the space is
        // parsed.
        return result.text.toString() to balance.text.toString().substringBefore(' ').toDouble()
    }

    /** Menu → Games → the game titled [name]: its screen, once [loaded] holds. */
    private fun openGame(name: String, loaded: GameFragment.() -> Boolean = { balance.text.isNotEmpty() }): GameFragment {
        val list = tapMenuRow("Games")
        waitFor { (list.requireView() as LinearLayout).childCount > 0 }
        tap(list.requireView(), name)
        waitFor { (shownScreen() as? GameFragment)?.isResumed == true }
        return (shownScreen() as GameFragment).also { game -> waitFor { game.loaded() } }
    }

    @Test
    fun menuGamesListsTheAppsGamesAndATapOpensTheGame() {
        val list = tapMenuRow("Games")
        val rows = { (list.requireView() as LinearLayout).children.map { it as TextView }.toList() }
        waitFor { rows().isNotEmpty() }
        assertEquals(listOf("Scratch card", "More or less", "Apple Fortune"), rows().map { it.text })
        tap(list.requireView(), "More or less")
        // The screen tag ends in the id of the tapped game.
        waitFor { shownScreen()?.tag == "GamesSection/Game/2" }
        // Category 1 is opened directly and lists only the scratch card.
        val category = open(app.shell.screenFactory.categoryScreen(1))
        waitFor { (category.requireView() as LinearLayout).childCount > 0 }
        assertEquals(listOf("Scratch card"), (category.requireView() as LinearLayout).children.map { (it as TextView).text }.toList())
    }

    @Test
    fun aScratchCardIsPlayedFromTheBalanceAndABetOverItIsRefused() {
        val game = openGame("Scratch card")
        assertEquals("Scratch card", game.title.text.toString())
        val (result, balance) = game.tap("Play")
        // The card is read through the use case to check the balance against it: 1000 at the
        // start, minus the bet of 10, plus its winSum.
        val card = app.bettingGames.scratchCardGameUseCase.let { kotlinx.coroutines.runBlocking { it() } }
        assertEquals(9, card.fields.size)
        assertEquals(1000.0 - 10.0 + card.winSum, balance, 0.001)
        assertTrue(result.startsWith(card.fields.joinToString(" ")))
        // 5000 is more than the balance, so Play is refused and the balance text is unchanged.
        game.betSum.setText("5000")
        assertEquals("Insufficient funds" to balance, game.tap("Play"))
    }

    @Test
    fun aUserWhoseAccountsAreClosedIsToldTheBalanceDoesNotExist() {
        // Emptying this token's accounts leaves no balance, so the game is awaited by its title
        // instead.
        gamesState.accounts("token-1").clear()
        val game = openGame("Scratch card") { title.text.isNotEmpty() }
        (game.requireView() as LinearLayout).children.first { it is Button && it.text == "Play" }.performClick()
        waitFor { game.result.text.isNotEmpty() }
        // The missing account is reported with the balance id -1.
        assertEquals("Balance -1 does not exist", game.result.text.toString())
        assertEquals("", game.balance.text.toString())
    }

    @Test
    fun aSignedOutGameShowsTheRefusalAndTheAppGoesOn() {
        // Removing the stored token makes the games calls run without a user.
        RuntimeEnvironment.getApplication().getSharedPreferences("melvorix", 0).edit().remove(UserSession.TOKEN_KEY).commit()
        val game = openGame("Apple Fortune") { result.text.isNotEmpty() }
        val refusal = game.result.text.toString()
        // A signed-out user gets the refusal in the result and an empty balance.
        assertEquals("User is not authorized" to "", refusal to game.balance.text.toString())
        game.result.text = ""
        tap(game.requireView(), "Bet")
        waitFor { game.result.text.isNotEmpty() }
        // A bet gets the same refusal, and the balance stays empty.
        assertEquals(refusal to "", game.result.text.toString() to game.balance.text.toString())
        // Switching tabs afterwards shows that the app still responds.
        tapTab("Popular")
    }

    @Test
    fun aMoreLessRoundIsDecidedByTheNextNumber() {
        val game = openGame("More or less")
        assertEquals("More or less", game.title.text.toString())
        val (started, balance) = game.tap("Bet")
        // Starting a round takes 10 from 1000.
        assertEquals(990.0, balance, 0.001)
        assertTrue(started.endsWith("in play"))
        val (played, after) = game.tap("More")
        // The result reads as two numbers, a colon and the state. The two numbers decide whether
        // More won.
        val (first, next) = played.substringBefore(':').split(' ').map { it.toInt() }
        val state = played.substringAfter(": ")
        // A win adds the amount after "won " to 990; otherwise the state is "lost".
        if (next > first) assertEquals(990.0 + state.removePrefix("won ").toDouble(), after, 0.001) else assertEquals("lost", state)
        // The round ends after one move, so Less finds no active game.
        assertEquals("No active game", game.tap("Less").first)
    }

    @Test
    fun anAppleFortuneRoundIsPlayedRowByRowAndTheWinTaken() {
        val game = openGame("Apple Fortune")
        // A bet starts at row 0 with nothing picked and takes 10.
        assertEquals("row 0, picked : in play" to 990.0, game.tap("Bet"))
        val (picked, _) = game.tap("3")
        val (taken, balance) = game.tap("Take win")
        // Picking 3 either moves on to row 1 still in play, in which case Take win pays the win
        // onto 990. Or it loses at row 0, after which Take win finds no game.
        if (picked == "row 1, picked 3: in play") {
            assertEquals(990.0 + taken.substringAfter("row 1, picked 3: won ").toDouble(), balance, 0.001)
        } else {
            assertEquals("row 0, picked 3: lost" to "No active game", picked to taken)
        }
    }
}
