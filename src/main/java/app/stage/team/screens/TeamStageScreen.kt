/*
 * Names a stage table with one team's row marked. createFragment hands StageTableFragment the
 * stage id, sport id, team id and globalChampId, and builds a new fragment on each call.
 */
package app.stage.team.screens

import androidx.fragment.app.FragmentFactory
import app.core.screen.FragmentScreen
import app.stage.models.StageId
import ui.statistic.stagetable.StageTableFragment

/** A stage's table, with the team's row marked. */
class TeamStageScreen(private val stageId: StageId, private val sportId: Long, private val teamId: String, private val globalChampId: Long) :
    FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = StageTableFragment.newInstance(stageId, sportId, teamId, globalChampId)
}
