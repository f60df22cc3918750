/*
 * Asks the server whether deposits or withdrawals are blocked, through one endpoint whose deposit
 * query picks the direction. Each scenario sends the token that withToken hands it as the
 * Authorization header and keeps only the blocked flag.
 */
package paymentblock

import com.melvorix.onexuser.domain.managers.TokenRefresher
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface PaymentBlockApi {
    @GET("payment/block")
    suspend fun isBlocked(@Header("Authorization") token: String, @Query("deposit") deposit: Boolean): PaymentBlockResponse
}

class PaymentBlockResponse(val blocked: Boolean)

/** Whether the server blocks the user's deposits. */
class IsPayInBlockScenario(private val api: PaymentBlockApi, private val tokenRefresher: TokenRefresher) {
    /**
     * Nothing here catches a failed request; it reaches the caller.
     */
    suspend operator fun invoke(): Boolean = tokenRefresher.withToken { api.isBlocked(it, deposit = true) }.blocked
}

/** Whether the server blocks the user's withdrawals. */
class IsPayOutBlockScenario(private val api: PaymentBlockApi, private val tokenRefresher: TokenRefresher) {
    suspend operator fun invoke(): Boolean = tokenRefresher.withToken { api.isBlocked(it, deposit = false) }.blocked
}
