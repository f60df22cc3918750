/*
 * Holds the partner reference and fetches its referrals through a ReferralApi that the service
 * generator builds once, when the data source is constructed.
 */
package referral.datasource

import network.ServiceGenerator
import referral.api.ReferralApi
import referral.api.ReferralResponse

/** The partner program the app belongs to. */
data class ReferralConfig(val ref: Int)

class ReferralRemoteDataSource(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(ReferralApi::class)

    suspend fun getReferrals(ref: Int): List<ReferralResponse> = api.getReferrals(ref)
}
