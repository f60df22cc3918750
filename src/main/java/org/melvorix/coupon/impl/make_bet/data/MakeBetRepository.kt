/*
 * Turns a game and a chosen bet into a server request and returns the resulting BetResult. makeBet
 * and makePromoBet copy the group id, bet id, param and coefficient from BetInfo into a request
 * body. They send it through tokenRefresher.withToken, whose token string becomes the
 * Authorization header, and pass the response to result(), which returns the data or throws.
 */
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

/**
 * Body of MakeBet/PlaceBet. coef is whatever betCoef the caller's BetInfo carries, so the auto
 * presenter's requested coefficient travels here.
 */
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

/**
 * Promo bets carry no account id and no sum, only the promo code with the bet's identifiers and
 * coefficient.
 */
data class PromoBetRequest(val promoCode: String, val gameId: Long, val groupId: Long, val betId: Long, val param: Double, val coef: Double)

interface MakeBetApi {
    @POST("MakeBet/PlaceBet")
    suspend fun placeBet(@Header("Authorization") token: String, @Body request: MakeBetRequest): DataResponse<BetResult, ErrorsCode>

    @POST("MakeBet/PlacePromoBet")
    suspend fun placePromoBet(@Header("Authorization") token: String, @Body request: PromoBetRequest): DataResponse<BetResult, ErrorsCode>
}

/** Places single bets on the betting server; a refused bet throws its ServerException. */
class MakeBetRepository(serviceGenerator: ServiceGenerator, private val tokenRefresher: TokenRefresher) {
    /**
     * The Retrofit service is obtained once, when the repository is constructed, and reused by
     * both calls.
     */
    private val api = serviceGenerator.getService(MakeBetApi::class)

    suspend fun makeBet(accountId: Long, game: SingleBetGame, bet: BetInfo, sum: Double, approved: Boolean): BetResult {
        val request = MakeBetRequest(accountId, game.gameId, bet.groupId, bet.betId, bet.param, bet.betCoef, sum, approved)
        return result(tokenRefresher.withToken { api.placeBet(it, request) })
    }

    suspend fun makePromoBet(promoCode: String, game: SingleBetGame, bet: BetInfo): BetResult {
        val request = PromoBetRequest(promoCode, game.gameId, bet.groupId, bet.betId, bet.param, bet.betCoef)
        return result(tokenRefresher.withToken { api.placePromoBet(it, request) })
    }

    /**
     * A response without data throws even when success is set. A missing errorCode becomes
     * ErrorsCode.Unknown, and the server's error text goes into the exception.
     */
    private fun result(response: DataResponse<BetResult, ErrorsCode>): BetResult =
        response.data?.takeIf { response.success } ?: throw ServerException(response.errorCode ?: ErrorsCode.Unknown, response.error)
}
