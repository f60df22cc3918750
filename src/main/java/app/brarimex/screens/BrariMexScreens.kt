package app.brarimex.screens

import S4.q_2
import stage.StageId

/**
 * Each factory returns a q_2 built from the given stage, sport and title identifiers.
 */
interface BrariMexScreens {

    fun getStageScreen(screenTitle: String, stageId: String, sportId: Long): q_2

    fun getTeamStageScreen(stageId: StageId, sportId: Long, teamId: String, globalChampId: Long): q_2

    fun getSubSportScreen(stageId: StageId, sportId: Long, subSportId: Long, globalChampId: Long): q_2

    fun getGameScreen(sportId: Long, gameId: String, title: String): q_2
}
