/*
 * Serves stage tables, custom stage tables and next-stage title models from a local cache, and
 * fills that cache from the network when the local source reports that a stage needs reloading.
 * Each getter asks shouldReload first. If a reload is needed, it fetches on the IO dispatcher from
 * one of two remote sources, chosen by the StageId subtype, stores the mapped result locally, and
 * then reads it back from the local source. Stage-group observation and updates pass straight
 * through to the local source. Language, sport id and country id are read from the request-params
 * source at call time.
 */
package org.melvorix.statistic.stage.impl.stagetable.data.common.repository

import coroutines.CoroutineDispatchers
import app.stage.table.data.StageTableLocalDataSource
import app.stage.table.data.StageTableRemoteDataSource
import app.stage.table.data.TopChampStageTableRemoteDataSource
import app.stage.table.data.StageTableMapper
import app.stage.table.data.toCustomStageTable
import com.melvorix.onexcore.BadDataResponseException
import stagedomain.StageTitleModel
import stagedomain.CustomStageTable
import stagedomain.StageGroup
import stagedomain.StageTable
import stagedomain.StageTableRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import requestparams.RequestParamsDataSource
import app.stage.models.StageId
import app.stage.models.StageIdHelper

internal class StageTableRepositoryImpl(
    private val stageTableRemoteDataSource: StageTableRemoteDataSource,
    private val topChampStageTableRemoteDataSource: TopChampStageTableRemoteDataSource,
    private val stageTableLocalDataSource: StageTableLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val coroutineDispatchers: CoroutineDispatchers
) : StageTableRepository {

    /**
     * Returned by getStageTable when the local source holds nothing for the stage, so callers get
     * an empty table rather than null.
     */
    private val emptyStageTable =
        StageTable("", "", emptyMap(), emptyList())

    /**
     * Fallback for getCustomStageTable when no custom table is cached; the positional true is the
     * constructor's sixth argument.
     */
    private val emptyCustomStageTable = CustomStageTable(
        modelOptionName = "",
        scoreBoardModelOptionName = "",
        modelTitles = emptyList(),
        modelPlayersMap = emptyMap(),
        playerGamesCountMap = emptyMap(),
        true,
        filterModelTitles = emptyList()
    )


    override fun observeStageGroups(): Flow<List<StageGroup>> =
        stageTableLocalDataSource.observeStageGroups()

    /**
     * A reload here runs loadStageTable, which rewrites the same cached stage table that
     * getStageTable reads, so both methods see the refreshed data.
     */
    override suspend fun getNextStageTitleModels(stageId: StageId): List<StageTitleModel> {
        if (stageTableLocalDataSource.shouldReload(stageId)) {
            loadStageTable(stageId, requestParamsDataSource.getCountryId())
        }
        return stageTableLocalDataSource.getNextStageTitleModels(stageId)
    }

    override fun clearStageTable(stageId: StageId) {
        stageTableLocalDataSource.clearStageTable(stageId)
    }

    override suspend fun getStageTable(stageId: StageId): StageTable {
        if (stageTableLocalDataSource.shouldReload(stageId)) {
            loadStageTable(stageId, requestParamsDataSource.getCountryId())
        }
        return stageTableLocalDataSource.getStageTable(stageId) ?: emptyStageTable
    }

    override fun setStageGroups(stageGroupList: List<StageGroup>) {
        stageTableLocalDataSource.setStageGroups(stageGroupList)
    }

    /**
     * Unlike the other two getters, a reload here runs loadCustomStageTable, which fills only the
     * custom-table slot of the local source.
     */
    override suspend fun getCustomStageTable(stageId: StageId): CustomStageTable {
        if (stageTableLocalDataSource.shouldReload(stageId)) {
            loadCustomStageTable(stageId, requestParamsDataSource.getCountryId())
        }
        return stageTableLocalDataSource.getCustomStageTable(stageId) ?: emptyCustomStageTable
    }

    private suspend fun loadCustomStageTable(stageId: StageId, countryId: Int) {
        // The id string is built once before switching dispatchers and is passed to whichever
        // remote call the branch below picks.
        val id = StageIdHelper.toIdString(stageId)
        // The caller suspends until the fetched table has been stored, so the local read that
        // follows in the getter sees the new value; a failing remote call propagates out and
        // nothing is stored.
        withContext(coroutineDispatchers.io) {
            // The when is exhaustive over Regular and Cup; Cup stages are fetched from the
            // top-champ remote source instead of the regular one.
            val data = when (stageId) {
                is StageId.Regular -> {
                    stageTableRemoteDataSource.getCustomStageTable(
                        id,
                        requestParamsDataSource.getLang(),
                        requestParamsDataSource.getSportId(),
                        countryId
                    )
                }

                is StageId.Cup -> {
                    topChampStageTableRemoteDataSource.getTopChampCustomStageTable(
                        id,
                        requestParamsDataSource.getLang(),
                        requestParamsDataSource.getSportId(),
                        countryId
                    )
                }
            }.data

            stageTableLocalDataSource.putCustomStageTable(
                stageId,
                data.toCustomStageTable()
            )
        }
    }

    private suspend fun loadStageTable(stageId: StageId, countryId: Int) {
        val id = StageIdHelper.toIdString(stageId)
        withContext(coroutineDispatchers.io) {
            val response = when (stageId) {
                is StageId.Regular -> {
                    stageTableRemoteDataSource.getStageTable(
                        id,
                        requestParamsDataSource.getLang(),
                        requestParamsDataSource.getSportId(),
                        countryId
                    )
                }

                is StageId.Cup -> {
                    topChampStageTableRemoteDataSource.getTopChampStageTable(
                        id,
                        requestParamsDataSource.getLang(),
                        requestParamsDataSource.getSportId(),
                        countryId
                    )
                }
            }.data
            // A response without leaderBoardPlayersState is rejected with
            // BadDataResponseException, which reaches the getter's caller and leaves the cache
            // untouched; a missing players list is mapped as an empty list.
            val stageTable = response.leaderBoardPlayersState?.let { leaderBoardPlayersState ->
                StageTableMapper.toStageTable(
                    leaderBoardPlayersState,
                    response.players ?: emptyList()
                )
            } ?: throw BadDataResponseException()
            // The table is written only after mapping succeeds, so a partial or rejected response
            // never replaces the cached table.
            stageTableLocalDataSource.putStageTable(stageId, stageTable)
        }
    }
}
