package statistic

import app.brarimex.screens.BrariMexScreens
import com.github.terrakok.cicerone.Screen

/** A game's statistic screens: through the stage screens' game screen. */
class StatisticScreenFactory(private val stageScreens: BrariMexScreens) {
    fun getGameStatisticFlow(gameId: String, sportId: Long, subSportId: Long, champId: Long): Screen =
        stageScreens.getGameScreen(sportId, gameId, if (subSportId > 0) "$subSportId/$champId" else "")

    fun getStatisticFlow(id: String, sportIdScreen: Long): Screen = stageScreens.getGameScreen(sportIdScreen, id, "")
}
