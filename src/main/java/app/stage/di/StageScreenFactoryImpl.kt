/*
 * Turns navigation requests into FragmentScreen objects for the stage, team stage, sub-sport and
 * game views. The class holds no state, so one instance can serve every request.
 */
package app.stage.di

import app.brarimex.screens.BrariMexScreens
import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.stage.models.StageId
import app.stage.game.screens.GameScreen
import app.stage.screens.StageScreen
import app.stage.subsport.screens.SubSportScreen
import app.stage.team.screens.TeamStageScreen

/**
 * Maps each BrariMexScreens request onto a stage screen and passes every argument through
 * unchanged.
 */
class StageScreenFactoryImpl : BrariMexScreens {

    /**
     * Unlike the team and sub-sport screens, this one receives the stage id as a raw String rather
     * than a StageId, and the title comes first.
     */
    override fun getStageScreen(screenTitle: String, stageId: String, sportId: Long): FragmentScreen {
        return StageScreen(screenTitle, stageId, sportId)
    }

    override fun getTeamStageScreen(stageId: StageId, sportId: Long, teamId: String, globalChampId: Long): FragmentScreen {
        return TeamStageScreen(stageId, sportId, teamId, globalChampId)
    }

    override fun getSubSportScreen(stageId: StageId, sportId: Long, subSportId: Long, globalChampId: Long): FragmentScreen {
        return SubSportScreen(stageId, sportId, subSportId, globalChampId)
    }

    /**
     * gameId is a String while sportId is a Long; the order sportId, gameId, title matches
     * GameScreen's constructor.
     */
    override fun getGameScreen(sportId: Long, gameId: String, title: String): FragmentScreen {
        return GameScreen(sportId, gameId, title)
    }

}
