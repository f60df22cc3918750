/*
 * Declares two ways to get the cyber top championships from the same inputs: a stream that can
 * emit many lists, and a single suspending fetch.
 */
package cyberchamps

import brarimex.BrariMexPage
import brarimex.CyberChampItem
import kotlinx.coroutines.flow.Flow
import org.melvorix.betting.core.zip.domain.model.FeedKind
import topcontent.TopContentItem

interface CyberTopChampsRepository {
    fun getTopChampsStream(
        feedKind: FeedKind, brariMexPage: BrariMexPage, countryId: Int, champsCount: Int, sports: List<TopContentItem>
    ): Flow<List<CyberChampItem>>

    suspend fun getTopChamps(
        feedKind: FeedKind, brariMexPage: BrariMexPage, countryId: Int, champsCount: Int, sports: List<TopContentItem>
    ): List<CyberChampItem>
}
