/*
 * Declares the contract of a one-game screen and a factory whose screens both open the betting
 * markets of a game. createScreen builds a fragment screen keyed "GameScreen/<gameId>" from
 * general params. newSportGameScreen asks the betting-markets feature for its screen from
 * GameParams and passes only the game id, sport id and live flag.
 */
package gamescreen

import com.github.terrakok.cicerone.Screen
import gamescreenparams.GameScreenGeneralParams

/** A screen that shows one game. */
interface GameScreen {
    fun getGameId(): Long
}

class GameScreenGeneralFactory {
    /** The game screen shows the game's betting markets. */
    fun createScreen(params: GameScreenGeneralParams): Screen = com.github.terrakok.cicerone.androidx.FragmentScreen("GameScreen/${params.gameId}") {
        org.melvorix.sportgame.impl.betting.presentation.markets.BettingMarketsFragment.newInstance(
            org.melvorix.sportgame.impl.betting.presentation.markets.BettingMarketsScreenParams(params.gameId, params.sportId, params.live)
        )
    }

    /** The sport game screen: the game's betting markets. */
    fun newSportGameScreen(params: gameparams.GameParams): com.github.terrakok.cicerone.androidx.FragmentScreen =
        betting.markets.di.FeatureImplFactoryImpl().createFeature()
            .bettingMarketsScreen(org.melvorix.sportgame.impl.betting.presentation.markets.BettingMarketsScreenParams(params.gameId, params.sportId, params.live))
}
