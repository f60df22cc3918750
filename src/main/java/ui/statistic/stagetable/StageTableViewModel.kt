/*
 * Exposes stage table state by delegating every StageTableViewModelContract member to the
 * delegate. BaseViewModel also receives that delegate in its list, alongside the saved state
 * handle.
 */
package ui.statistic.stagetable

import androidx.lifecycle.SavedStateHandle
import org.melvorix.statistic.stage.impl.stagetable.presentation.common.viewmodel.StageTableViewModelContract
import org.melvorix.statistic.stage.impl.stagetable.presentation.common.viewmodel.StageTableViewModelDelegate
import org.melvorix.ui_common.viewmodel.core.BaseViewModel

open class StageTableViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val stageTableViewModelDelegate: StageTableViewModelDelegate,
) : BaseViewModel(savedStateHandle, listOf(stageTableViewModelDelegate)),
    StageTableViewModelContract by stageTableViewModelDelegate {

        /**
         * Open, so a subclass can return a different team card flow.
         */
        open fun getTeamCardFlow() = stageTableViewModelDelegate.teamCardFlow
}
