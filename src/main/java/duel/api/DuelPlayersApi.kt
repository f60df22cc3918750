/*
 * Declares two suspend HTTP endpoints that list players available for a duel in one game. Each
 * fills BetType from lineLive.
 */
package duel.api

import com.melvorix.onexcore.data.errors.ErrorsCode
import dueldata.AvailablePlayerResponse
import dueldata.PlayerForDuelResponse
import response.DataResponse
import response.EnvelopeResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

internal interface DuelPlayersApi {

    /**
     * partner and lng may be null; Retrofit leaves a null query parameter out of the URL.
     */
    @GET("{BetType}/MbGetAvailablePlayersForDuel")
    suspend fun getAvailablePlayers(
        @Path("BetType") lineLive: String,
        @Query("gameId") gameId: Long,
        @Query("partner") partner: Int?,
        @Query("lng") lng: String?
    ): DataResponse<List<PlayerForDuelResponse>, ErrorsCode>

    /**
     * All query values are required here. partner is sent under the name ref, and the envelope
     * Accept header matches the EnvelopeResponse return.
     */
    @GET("Main{BetType}/mobile/duel/v1/GetAvailablePlayersForDuel")
    @Headers("Accept: application/vnd.xenvelop+json")
    suspend fun getAvailablePlayersXenvelop(
        @Path("BetType") lineLive: String,
        @Query("gameId") gameId: Long,
        @Query("lng") lng: String,
        @Query("ref") partner: Int
    ): EnvelopeResponse<List<AvailablePlayerResponse>>
}
