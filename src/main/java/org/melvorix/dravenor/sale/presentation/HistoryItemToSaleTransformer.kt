/*
 * Holds the bet-sale retrofit calls and the sums behind them: history() lists bets with their
 * buy-back offers, split() works out what a partial sale leaves, and sale() sells an amount. Both
 * calls take the authorization header from TokenRefresher.withToken.
 */
package org.melvorix.dravenor.sale.presentation

import com.melvorix.onexuser.domain.managers.TokenRefresher
import network.ServiceGenerator
import org.melvorix.dravenor.domain.model.HistoryItemModel
import response.DataResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The bet and the amount of its offer to sell.
 */
data class SaleRequest(val betId: String, val saleSum: Double)

/** The server's answer to a sale: the money paid, the account's money and what stays in the bet. */
data class SaleResult(val paid: Double, val newBalance: Double, val remainingStake: Double)

interface SaleApi {
    @POST("Coupon/SaleBet")
    suspend fun saleBet(@Header("Authorization") token: String, @Body request: SaleRequest): DataResponse<SaleResult, String>

    @GET("Coupon/GetBetHistory")
    suspend fun betHistory(@Header("Authorization") token: String): DataResponse<List<HistoryItemModel>, String>
}

/** What stays of a bet after selling part of it: the stake and its possible win. */
data class SaleSplit(val remainingStake: Double, val remainingWin: Double)

/** Turns a history bet into a sale: what selling a part leaves, and the sale on the server. */
class HistoryItemToSaleTransformer(serviceGenerator: ServiceGenerator, private val tokenRefresher: TokenRefresher) {
    private val api = serviceGenerator.getService(SaleApi::class)

    /** Selling [sum] of the offer sells the same share of the stake. */
    fun split(item: HistoryItemModel, sum: Double): SaleSplit {
        // The sold share of the offer comes off the stake: betSum 100, saleSum 80 and sum 20 leave
        // 100 × 0.75 = 75, so coefficient 2 gives a remaining win of 150; selling all of saleSum
        // leaves 0.
        val stake = item.betSum * (1 - sum / item.saleSum)
        return SaleSplit(stake, stake * item.coefficient)
    }

    suspend fun sale(item: HistoryItemModel, sum: Double): SaleResult {
        val response = tokenRefresher.withToken { api.saleBet(it, SaleRequest(item.betId, sum)) }
        // A refused sale, or a success without data, throws with the server's error text or "Sale
        // refused".
        return response.data?.takeIf { response.success } ?: throw IllegalStateException(response.error ?: "Sale refused")
    }

    /** The user's bets still in play, each with the server's offer to buy it back. */
    suspend fun history(): List<HistoryItemModel> = tokenRefresher.withToken { api.betHistory(it) }.data.orEmpty()
}
