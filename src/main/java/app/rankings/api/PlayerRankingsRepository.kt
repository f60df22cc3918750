package app.rankings.api

import model.PlayerRankingsBreakdowns
import network.ServiceGenerator
import requestparams.RequestParamsDataSource

/** A player's rankings breakdown, from the statistics server. */
class PlayerRankingsRepository(serviceGenerator: ServiceGenerator, private val requestParams: RequestParamsDataSource) {
    private val api = serviceGenerator.getService(PlayerRankingsApi::class)

    suspend fun getPlayerRankingsBreakdowns(playerId: String): PlayerRankingsBreakdowns = api.getPlayerRankingsBreakdowns(
        playerId, requestParams.getLang(), requestParams.getRefId(), requestParams.getCountryId()
    ).extractValue()
}
