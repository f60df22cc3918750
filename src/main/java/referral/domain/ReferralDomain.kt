/*
 * Models referrals and their statuses and drives the status filter over them. All three classes
 * share one ReferralProgramRepositoryImpl: the use case writes the chosen statuses into it, the
 * mapper reads them as its default selection, and the data source and use case both load referrals
 * from it.
 */
package referral.domain

import org.melvorix.referral.impl.data.ReferralProgramRepositoryImpl

enum class ReferralStatus { ACTIVE, INACTIVE, BLOCKED }

data class Referral(val id: Long, val registered: Long, val status: ReferralStatus, val betSum: Double)

/** A status of the filter: how many referrals have it and whether it is chosen. */
data class ReferralsFilterItem(val status: ReferralStatus, val count: Int, val checked: Boolean)

/** The statuses that the partner's referrals have, with their counts. */
class ReferralsFilterDataSource(private val repository: ReferralProgramRepositoryImpl) {
    /**
     * Counts per status and sorts by enum declaration order; statuses that no referral has are
     * absent. Example: ACTIVE, BLOCKED, ACTIVE gives {ACTIVE=2, BLOCKED=1}.
     */
    suspend fun getStatusCounts(): Map<ReferralStatus, Int> =
        repository.getReferrals().groupingBy { it.status }.eachCount().toSortedMap()
}

/** Turns the counts and the chosen statuses into the filter's rows (none chosen means all). */
class ReferralsFilterMapper(private val repository: ReferralProgramRepositoryImpl) {
    /**
     * The default argument reads the repository's selection anew at each call.
     */
    fun map(counts: Map<ReferralStatus, Int>, selected: Set<ReferralStatus> = repository.selectedStatuses) =
        counts.map { (status, count) -> ReferralsFilterItem(status, count, status in selected) }
}

class ReferralsFilterUseCase(private val repository: ReferralProgramRepositoryImpl) {
    fun applyFilter(selected: Set<ReferralStatus>) {
        repository.selectedStatuses = selected
    }

    /** The referrals that the filter lets through. */
    suspend fun filteredReferrals(): List<Referral> =
        repository.getReferrals().filter { repository.selectedStatuses.isEmpty() || it.status in repository.selectedStatuses }
}
