/*
 * Names a stage table for one sub-sport. createFragment hands StageTableFragment the stage id and
 * the sub-sport id, in the slot where TeamStageScreen puts a sport id. It also passes an empty
 * team id and globalChampId.
 */
package app.stage.subsport.screens

import androidx.fragment.app.FragmentFactory
import app.core.screen.FragmentScreen
import app.stage.models.StageId
import ui.statistic.stagetable.StageTableFragment

/** A stage's table within one sub-sport. */
class SubSportScreen(private val stageId: StageId, private val sportId: Long, private val subSportId: Long, private val globalChampId: Long) :
    FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = StageTableFragment.newInstance(stageId, subSportId, "", globalChampId)
}
