/*
 * Base for screen tests: each test starts signed in with the app launched. open pushes a Cicerone
 * screen onto the shown tab's router and returns the fragment once it is shown and resumed.
 * openMarkets reaches a live game's markets by taps, through the CyberSectionTest helpers.
 */
package org.platform.app.df

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Screen
import org.junit.Before
import org.melvorix.client1.R
import org.melvorix.cyber.game.core.presentation.game.CyberGameFragment
import org.melvorix.sportgame.impl.betting.presentation.markets.BettingMarketsFragment
import org.platform.app.cyber.CyberSectionTest
import org.platform.app.waitFor

/** The launched app with a signed-in user; a screen opens on the shown tab's router, as that tab's rows open theirs. */
abstract class AppScreenTest : CyberSectionTest() {
    @Before
    fun launchSignedIn() {
        // signIn runs before launch, so the launched app already has the user.
        signIn()
        launch()
    }

    fun open(screen: Screen): Fragment {
        app.navBarRouter.getRouter().navigateTo(screen)
        // The check needs both the tag matching the screen key and isResumed, so callers can use
        // the view as soon as this returns.
        waitFor("${screen.screenKey} shown") { shownScreen()?.let { it.tag == screen.screenKey && it.isResumed } == true }
        return shownScreen()!!
    }

    /** Menu → Top → Cyber sports → the live game Dota Team 1 – Dota Team 2 → its markets (Make bet), once they are listed. */
    fun openMarkets(): BettingMarketsFragment {
        tapRow(tapCyberSports(), "Dota Team 1 – Dota Team 2")
        tap(shown { it is CyberGameFragment }.requireView(), activity.getString(R.string.make_bet))
        // childCount > 1 waits past the container's first child, which is not a market row;
        // markets in BettingMarketsTest drops it.
        return shown { it is BettingMarketsFragment && it.requireView().requireViewById<LinearLayout>(R.id.bettingMarketsContainer).childCount > 1 } as BettingMarketsFragment
    }
}
