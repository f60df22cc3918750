/*
 * Declares two suspend HTTP endpoints for building a duel. Each fills its BetType path segment
 * from lineLive.
 */
package duel.api

import service.ApiService
import com.melvorix.onexcore.data.errors.ErrorsCode
import dueldata.BuildDuelRequest
import duelenvelope.BuiltDuelResponse
import duelresult.BuildDuelResponse
import response.DataResponse
import response.EnvelopeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

@ApiService
internal interface DuelBuildApi {

    /**
     * Sends the whole request object as the body and reads a DataResponse typed with ErrorsCode.
     */
    @POST("{BetType}/MbBuildDuel")
    suspend fun buildDuelWithRequest(
        @Path("BetType") lineLive: String,
        @Body buildDuelRequest: BuildDuelRequest
    ): DataResponse<BuildDuelResponse, ErrorsCode>

    @GET("Main{BetType}/mobile/duel/v1/BuildDuel")
    @Headers("Accept:application/vnd.xenvelop+json")
    suspend fun buildDuel(
        @Path("BetType") lineLive: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): EnvelopeResponse<List<BuiltDuelResponse>>
}
