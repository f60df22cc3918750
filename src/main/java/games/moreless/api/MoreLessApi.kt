/*
 * Retrofit declarations for the three POST endpoints of the MoreLess game: place a bet, fetch the
 * active game and make an action. Each call sends the given string as the Authorization header and
 * the request object as the body. All three return the same response type wrapped in ApiResponse.
 */
package games.moreless.api

import games.moreless.api.models.GetActiveGameRequest
import games.moreless.api.models.MakeActionRequest
import games.moreless.api.models.MakeBetGameRequest
import games.moreless.api.response.MoreLessResponse
import network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * All members are suspend functions, so they must be called from a coroutine.
 */
interface MoreLessApi {

    @POST("Games/Main/MoreLess/MakeAction")
    suspend fun makeAction(
        @Header("Authorization") auth: String,
        @Body request: MakeActionRequest,
    ): ApiResponse<MoreLessResponse>

    @POST("Games/Main/MoreLess/GetActiveGame")
    suspend fun getActiveGame(
        @Header("Authorization") auth: String,
        @Body request: GetActiveGameRequest,
    ): ApiResponse<MoreLessResponse>

    @POST("Games/Main/MoreLess/MakeBetGame")
    suspend fun makeBetGame(
        @Header("Authorization") auth: String,
        @Body request: MakeBetGameRequest,
    ): ApiResponse<MoreLessResponse>
}
