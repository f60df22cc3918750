package org.melvorix.coupon.impl.make_bet.data

import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.domain.betting.api.models.BetResult
import response.DataResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

data class MakeBetRequest(
    val accountId: Long,
    val gameId: Long,
    val groupId: Long,
    val betId: Long,
    val param: Double,
    val coef: Double,
    val sum: Double,
    val approved: Boolean,
)

interface MakeBetApi {
    @POST("MakeBet/PlaceBet")
    suspend fun placeBet(@Header("Authorization") token: String, @Body request: MakeBetRequest): DataResponse<BetResult, ErrorsCode>
}

/** Places single bets on the betting server; a refused bet throws its ServerException. */
class MakeBetRepository(serviceGenerator: ServiceGenerator, private val tokenRefresher: TokenRefresher) {
    private val api = serviceGenerator.getService(MakeBetApi::class)

    suspend fun makeBet(accountId: Long, game: SingleBetGame, bet: BetInfo, sum: Double, approved: Boolean): BetResult {
        val request = MakeBetRequest(accountId, game.gameId, bet.groupId, bet.betId, bet.param, bet.betCoef, sum, approved)
        val response = tokenRefresher.withToken { api.placeBet(it, request) }
        return response.data?.takeIf { response.success }
            ?: throw ServerException(response.errorCode ?: ErrorsCode.Unknown, response.error)
    }
}
