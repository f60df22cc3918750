/*
 * Contracts for loading a bracket by first- or second-stage id, and for reading and replacing the
 * saved bottom-sheet rounds.
 */
package stagenetrepository

import bottomsheetmodel.StageNetBottomSheet
import stageidmodel.StageId
import stagenetmodel.StageNet

interface StageNetRepository {
    suspend fun getStageNet(stageId: StageId): StageNet
}

interface StageNetBottomSheetRepository {
    fun getStageNetBottomSheets(): List<StageNetBottomSheet>
    fun saveStageNetBottomSheets(stageNetBottomSheetList: List<StageNetBottomSheet>)
}
