/*
 * Converts a server referral into the domain model, copying the fields unchanged except the status
 * text.
 */
package referral.mapper

import referral.api.ReferralResponse
import referral.domain.Referral
import referral.domain.ReferralStatus

class ReferralMapper {
    /**
     * The status must match an enum name exactly: "BLOCKED" maps to BLOCKED, while "blocked" or an
     * unknown text becomes INACTIVE.
     */
    fun map(response: ReferralResponse) = Referral(
        id = response.id,
        registered = response.registered,
        status = ReferralStatus.entries.firstOrNull { it.name == response.status } ?: ReferralStatus.INACTIVE,
        betSum = response.betSum,
    )
}
