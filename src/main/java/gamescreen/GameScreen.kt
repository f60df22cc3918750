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
}
