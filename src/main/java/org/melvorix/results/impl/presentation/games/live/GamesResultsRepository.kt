/*
 * Fetches finished cyber games over the network and unwraps the response into a list of
 * GameResult.
 */
package org.melvorix.results.impl.presentation.games.live

import network.ApiResponse
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Query
import service.ApiService

/** A finished game with its final score. */
data class GameResult(val id: Long, val champName: String, val teamOne: String, val teamTwo: String, val scoreOne: Int, val scoreTwo: Int)

@ApiService
interface GamesResultsApi {
    @GET("cyber/v1/Results")
    suspend fun getResults(
        @Query("sportIds") sportIds: String, @Query("subSportId") subSportId: Long, @Query("cyberType") cyberType: Int
    ): ApiResponse<List<GameResult>>
}

class GamesResultsRepository(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(GamesResultsApi::class)

    suspend fun getResults(sportIds: List<Long>, subSportId: Long, cyberType: Int): List<GameResult> =
        api.getResults(sportIds.joinToString(","), subSportId, cyberType).extractValue()
}
