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

    /** The sport game screen; not in this part of the program (feature screen). */
    fun newSportGameScreen(params: gameparams.GameParams): com.github.terrakok.cicerone.androidx.FragmentScreen =
        FeatureScreenFragment.screen("SportGame/${params.gameId}/${params.sportId}/${params.live}")
}
