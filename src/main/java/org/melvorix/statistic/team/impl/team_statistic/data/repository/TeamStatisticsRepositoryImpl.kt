/*
 * Loads the team statistics menu from the remote source on the IO dispatcher and maps it into menu
 * actions. The parameter type picks the endpoint: Common or Specific. The request parameters
 * combine the team id with the country, language and token from RequestParamsDataSource. The
 * availability check reuses the Specific path and only reports whether the mapped list has any
 * entries.
 */
package org.melvorix.statistic.team.impl.team_statistic.data.repository

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import requestparams.RequestParamsDataSource
import statisticparams.RequestParamsFactory
import teamstatisticmappers.toMenuActions
import teamstatisticmappers.toTeamStatisticMenuResponse
import teamstatisticmenu.TeamStatisticMenu
import teamstatisticmodels.TeamStatisticMenuParam
import teamstatisticremote.TeamStatisticRemoteDataSource
import teamstatisticrepository.TeamStatisticsRepository

internal class TeamStatisticsRepositoryImpl(
    private val teamStatisticRemoteDataSource: TeamStatisticRemoteDataSource,
    private val dispatchers: CoroutineDispatchers,
    private val requestParamsDataSource: RequestParamsDataSource,
): TeamStatisticsRepository {

    /**
     * Each check makes a full network request. An empty mapped list gives false, while a failure
     * in the remote call is thrown to the caller instead of becoming false.
     */
    override suspend fun hasTeamStatisticsAvailable(id: String): Boolean {
        return getTeamStatisticsMenu(TeamStatisticMenuParam.Specific(id)).isNotEmpty()
    }

    override suspend fun getTeamStatisticsMenu(typeParam: TeamStatisticMenuParam): List<TeamStatisticMenu> {
        return withContext(dispatchers.io) {
            // The Specific data goes through toTeamStatisticMenuResponse first, so that both
            // branches feed the same toMenuActions call.
            val response = when (typeParam) {
                is TeamStatisticMenuParam.Common -> teamStatisticRemoteDataSource
                    .getCommonMenu(buildParams(typeParam.id))
                    .data

                is TeamStatisticMenuParam.Specific -> teamStatisticRemoteDataSource
                    .getSpecificMenu(buildParams(typeParam.id))
                    .data.toTeamStatisticMenuResponse()
            }

            response.toMenuActions()
        }
    }

    /**
     * Country, language and token are read from requestParamsDataSource on every request rather
     * than stored in this class.
     */
    private fun buildParams(id: String): Map<String, Any> = RequestParamsFactory.create(
        teamId = id,
        countryId = requestParamsDataSource.getCountryId(),
        langId = requestParamsDataSource.langId(),
        token = requestParamsDataSource.token()
    )

}
