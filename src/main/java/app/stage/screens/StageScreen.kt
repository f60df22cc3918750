/*
 * Names a stage's bracket screen. createFragment builds a new StageNetFragment from the stored
 * title, stage id and sport id, without the FragmentFactory.
 */
package app.stage.screens

import androidx.fragment.app.FragmentFactory
import app.core.screen.FragmentScreen
import org.melvorix.statistic.stage.impl.stage_net.presentation.fragments.StageNetFragment

/** A stage's bracket. */
class StageScreen(private val screenTitle: String, private val stageId: String, private val sportId: Long) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = StageNetFragment.newInstance(screenTitle, stageId, sportId)
}
