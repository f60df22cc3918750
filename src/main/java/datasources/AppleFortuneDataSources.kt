/*
 * Calls the games server's Apple Fortune endpoints and keeps the current game in memory. The
 * remote source passes each request and its authorization token straight to the Retrofit interface
 * and returns the wrapped response unchanged. The local source holds a single game model, which
 * starts as EMPTY and is reset to it, so readers never get null.
 */
package datasources

import models.AppleFortuneGameModel
import network.ApiResponse
import network.ServiceGenerator
import requests.CreateGameRequest
import requests.GetActiveGameRequest
import requests.GetWinRequest
import requests.MakeActionRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The games server's Apple Fortune answer. */
data class AppleFortuneResponse(
    val gameId: String?,
    val accountId: Long?,
    val betSum: Double?,
    val actionNumber: Int?,
    val gameStatus: Int?,
    val coefficients: List<Double>?,
    val openedColumns: List<Int>?,
    val winSum: Double?,
    val newBalance: Double?,
)

interface AppleFortuneApi {
    /**
     * Every endpoint is a POST that takes the token as the Authorization header exactly as given
     * and the request object as the JSON body.
     */
    @POST("Games/Main/AppleFortune/GetActiveGame")
    suspend fun getActiveGame(@Header("Authorization") token: String, @Body request: GetActiveGameRequest): ApiResponse<AppleFortuneResponse>

    @POST("Games/Main/AppleFortune/MakeAction")
    suspend fun makeAction(@Header("Authorization") token: String, @Body request: MakeActionRequest): ApiResponse<AppleFortuneResponse>

    @POST("Games/Main/AppleFortune/GetCurrentWin")
    suspend fun getWin(@Header("Authorization") token: String, @Body request: GetWinRequest): ApiResponse<AppleFortuneResponse>

    @POST("Games/Main/AppleFortune/MakeBetGame")
    suspend fun createGame(@Header("Authorization") token: String, @Body request: CreateGameRequest): ApiResponse<AppleFortuneResponse>
}

class AppleFortuneRemoteDataSource(serviceGenerator: ServiceGenerator) {
    /**
     * The Retrofit service is created once, when the source is built.
     */
    private val api = serviceGenerator.getService(AppleFortuneApi::class)

    suspend fun getActiveGame(token: String, request: GetActiveGameRequest) = api.getActiveGame(token, request)

    suspend fun makeAction(token: String, request: MakeActionRequest) = api.makeAction(token, request)

    suspend fun getWin(token: String, request: GetWinRequest) = api.getWin(token, request)

    suspend fun createGame(token: String, request: CreateGameRequest) = api.createGame(token, request)
}

class AppleFortuneLocalDataSource {
    /**
     * Only the latest game is kept, and setGame replaces it.
     */
    private var game: AppleFortuneGameModel = AppleFortuneGameModel.EMPTY

    fun getGame(): AppleFortuneGameModel = game

    fun setGame(game: AppleFortuneGameModel) {
        this.game = game
    }

    /**
     * Resets to EMPTY, the same value the source starts with.
     */
    fun clear() {
        game = AppleFortuneGameModel.EMPTY
    }
}
