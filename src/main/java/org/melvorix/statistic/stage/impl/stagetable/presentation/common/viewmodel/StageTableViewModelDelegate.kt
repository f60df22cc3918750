/*
 * Loads a stage table once the delegate is attached and publishes it. Content stays null until the
 * load ends, then holds the grouped table or the caught failure. teamCardFlow gets the screen
 * team's row from the same fetch.
 */
package org.melvorix.statistic.stage.impl.stagetable.presentation.common.viewmodel

import androidx.lifecycle.SavedStateHandle
import stagedomain.StageTableRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.ui_common.viewmodel.core.ViewModelDelegate
import resources.ResourceManager
import stagedomain.StageTableRow
import stageui.GroupFilter
import stageui.StageTableContent
import ui.statistic.stagetable.buildTableGroups
import app.stage.models.StageId

/** What a stage-table screen shows: the table, or the failure that loading it ended with. */
interface StageTableViewModelContract {
    val content: StateFlow<Result<StageTableContent>?>
}

/** Loads the stage's table once attached; [teamCardFlow] holds the row of the screen's team. */
class StageTableViewModelDelegate(
    private val repository: StageTableRepository,
    private val resourceManager: ResourceManager,
    private val stageId: StageId,
    private val teamId: String,
) : ViewModelDelegate(), StageTableViewModelContract {

    override val content = MutableStateFlow<Result<StageTableContent>?>(null)
    val teamCardFlow = MutableStateFlow<StageTableRow?>(null)

    override fun attach(viewModelScope: CoroutineScope, savedStateHandle: SavedStateHandle) {
        super.attach(viewModelScope, savedStateHandle)
        viewModelScope.launch {
            content.value = runCatching {
                val table = repository.getStageTable(stageId)
                // Takes the first row whose team id matches, searching across all groups. The
                // value is null if nothing matches and is left null when the fetch fails.
                teamCardFlow.value = table.tables.values.flatten().find { it.team.id == teamId }
                // Every group key of the table is passed as a filter, so all groups are built.
                table.buildTableGroups(table.tables.keys.map(::GroupFilter), resourceManager, shadowVisible = true)
            }
        }
    }
}
