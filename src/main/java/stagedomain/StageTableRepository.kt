/*
 * Contract for stage tables: a group list that can be set and observed, and suspend loads of a
 * stage's table, custom table and next-stage titles. Every stage call takes an
 * app.stage.models.StageId.
 */
package stagedomain

import kotlinx.coroutines.flow.Flow
import app.stage.models.StageId

interface StageTableRepository {
    fun observeStageGroups(): Flow<List<StageGroup>>
    suspend fun getNextStageTitleModels(stageId: StageId): List<StageTitleModel>
    fun clearStageTable(stageId: StageId)
    suspend fun getStageTable(stageId: StageId): StageTable
    fun setStageGroups(stageGroupList: List<StageGroup>)
    suspend fun getCustomStageTable(stageId: StageId): CustomStageTable
}
