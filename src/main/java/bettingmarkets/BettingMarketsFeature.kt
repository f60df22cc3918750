/*
 * Exposes the betting-markets screen as a Cicerone FragmentScreen that builds its fragment from
 * the given params.
 */
package bettingmarkets

import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.melvorix.sportgame.impl.betting.presentation.markets.BettingMarketsFragment
import org.melvorix.sportgame.impl.betting.presentation.markets.BettingMarketsScreenParams

/** The betting-markets section: the screen of a game's markets. */
interface BettingMarketsFeature {
    fun bettingMarketsScreen(params: BettingMarketsScreenParams): FragmentScreen
}

class BettingMarketsFeatureImpl : BettingMarketsFeature {
    /**
     * The screen key carries the game id, so the screens of two games differ by key: game 42 gives
     * BettingMarkets/42.
     */
    override fun bettingMarketsScreen(params: BettingMarketsScreenParams): FragmentScreen =
        FragmentScreen("BettingMarkets/${params.gameId}") { BettingMarketsFragment.newInstance(params) }
}
