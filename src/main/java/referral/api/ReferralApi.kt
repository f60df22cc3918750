/*
 * Declares the Retrofit endpoint that returns the referrals of one partner reference, sent as the
 * ref query parameter.
 */
package referral.api

import retrofit2.http.GET
import retrofit2.http.Query

/** A user brought in by the partner: id, registration time (seconds), status and their bets' sum. */
data class ReferralResponse(val id: Long, val registered: Long, val status: String, val betSum: Double)

/** The referral program's server API. */
interface ReferralApi {
    @GET("Referral/GetReferrals")
    suspend fun getReferrals(@Query("ref") ref: Int): List<ReferralResponse>
}
