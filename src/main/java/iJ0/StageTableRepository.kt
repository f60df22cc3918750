package iJ0

import cK0.StageTitleModel
import hJ0.CustomStageTable
import hJ0.StageGroup
import kotlinx.coroutines.flow.Flow
import stagedomain.StageTable
import zI0.StageId

interface StageTableRepository {
    fun observeStageGroups(): Flow<List<StageGroup>>
    suspend fun getNextStageTitleModels(stageId: StageId): List<StageTitleModel>
    fun clearStageTable(stageId: StageId)
    suspend fun getStageTable(stageId: StageId): StageTable
    fun setStageGroups(stageGroupList: List<StageGroup>)
    suspend fun getCustomStageTable(stageId: StageId): CustomStageTable
}
