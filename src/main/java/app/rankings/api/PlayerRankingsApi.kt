/*
 * Declares a Retrofit suspend endpoint that fetches a player's rankings breakdowns. It sends id,
 * language, ref and country as query parameters along with a custom Accept header.
 */
package app.rankings.api

import network.ApiResponse
import model.PlayerRankingsBreakdowns
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import service.ApiService

@ApiService
internal interface PlayerRankingsApi {

    @Headers(value = ["Accept: application/vnd.xenvelop+json"])
    @GET("/statisticGame/v2/PlayerRankingsBreakdowns")
    suspend fun getPlayerRankingsBreakdowns(
        @Query("id") playerId: String,
        @Query("lng") lang: String,
        @Query("ref") refId: Int,
        @Query("fcountry") countryId: Int,
    ): ApiResponse<PlayerRankingsBreakdowns>
}
