/*
 * Loads a stage net for a stage id from the remote data source on the IO dispatcher and maps the
 * response data to the StageNet model. The id's string value is combined with language, ref id and
 * group from the request params data source to build the request, and the id's subtype picks which
 * remote call is made.
 */
package org.melvorix.statistic.stage.impl.stage_net.data.repository

import stagenetmodel.StageNet
import kotlinx.coroutines.withContext
import requestparams.RequestParamsDataSource
import stageidmodel.StageId
import stageidmodel.getValue
import coroutines.CoroutineDispatchers
import stagenetdatasource.StageNetRemoteDataSource
import stagenetmapper.StageNetMapper
import stagenetrepository.StageNetRepository
import statisticparams.RequestParamsCreator

class StageNetRepositoryImpl(
    private val remoteDataSource: StageNetRemoteDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val dispatchers: CoroutineDispatchers,
) : StageNetRepository {

    override suspend fun getStageNet(stageId: StageId): StageNet =
        withContext(dispatchers.io) {
            val id = stageId.getValue()
            // Each kind of stage id is loaded from its own endpoint
            when (stageId) {
                is StageId.Second -> {
                    val params = createRequestParams(id)
                    StageNetMapper.map(remoteDataSource.getStageNetSecond(params).data)
                }

                is StageId.First -> {
                    val params = createRequestParams(id)
                    StageNetMapper.map(remoteDataSource.getStageNetFirst(params).data)
                }
            }
        }

    /**
     * Queries language, ref id and group on each call rather than holding them in fields, so each
     * request gets whatever the params data source returns at that moment.
     */
    private fun createRequestParams(id: String): Map<String, Any> =
        RequestParamsCreator.create(
            id,
            requestParamsDataSource.getLang(),
            requestParamsDataSource.getRefId(),
            requestParamsDataSource.getGroup(),
        )
}
