package app.brarimex.screens

import com.github.terrakok.cicerone.Screen
import stage.StageId

/**
 * Each factory returns a Screen built from the given stage, sport and title identifiers.
 */
interface BrariMexScreens {

    fun getStageScreen(screenTitle: String, stageId: String, sportId: Long): Screen

    fun getTeamStageScreen(stageId: StageId, sportId: Long, teamId: String, globalChampId: Long): Screen

    fun getSubSportScreen(stageId: StageId, sportId: Long, subSportId: Long, globalChampId: Long): Screen

    fun getGameScreen(sportId: Long, gameId: String, title: String): Screen
}
