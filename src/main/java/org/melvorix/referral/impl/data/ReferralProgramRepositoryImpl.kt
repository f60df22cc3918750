/*
 * Keeps the partner's referrals in memory after the first load, and holds the statuses picked in
 * the filter.
 */
package org.melvorix.referral.impl.data

import referral.datasource.ReferralConfig
import referral.datasource.ReferralRemoteDataSource
import referral.domain.Referral
import referral.domain.ReferralStatus
import referral.mapper.ReferralMapper

/** The partner's referrals (loaded once) and the statuses the user filters them by. */
class ReferralProgramRepositoryImpl(
    private val config: ReferralConfig,
    private val remoteDataSource: ReferralRemoteDataSource,
    private val mapper: ReferralMapper,
) {
    /**
     * null means not loaded yet. An empty result is kept like any other, so it is not fetched
     * again.
     */
    private var referrals: List<Referral>? = null
    var selectedStatuses: Set<ReferralStatus> = emptySet()

    /**
     * Each remote item goes through the mapper before the list is stored. A fetch that throws
     * stores nothing, so the next call tries again.
     */
    suspend fun getReferrals(): List<Referral> =
        referrals ?: remoteDataSource.getReferrals(config.ref).map(mapper::map).also { referrals = it }
}
