package gamescreen

import com.github.terrakok.cicerone.Screen
import featurescreens.FeatureScreenFragment
import gamescreenparams.GameScreenGeneralParams

/** A screen that shows one game. */
interface GameScreen {
    fun getGameId(): Long
}

class GameScreenGeneralFactory {
    fun createScreen(params: GameScreenGeneralParams): Screen = FeatureScreenFragment.screen("GameScreen/${params.gameId}")

    /** The sport game screen: the game's betting markets. */
    fun newSportGameScreen(params: gameparams.GameParams): com.github.terrakok.cicerone.androidx.FragmentScreen =
        betting.markets.di.FeatureImplFactoryImpl().createFeature()
            .bettingMarketsScreen(org.melvorix.sportgame.impl.betting.presentation.markets.BettingMarketsScreenParams(params.gameId, params.sportId, params.live))
}
