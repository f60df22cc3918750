/*
 * Builds the cyber top screen's model from three server streams: the top champs of the given feed
 * kind and the top events of LIVE and of LINE. Each stream writes every value to its local data
 * source first and then wraps it in Result.success. An error becomes one Result.failure for that
 * stream instead of ending the whole screen. combine emits only once all three have produced a
 * value, then again whenever any of them changes, reusing the last value of the others.
 */
package org.melvorix.cyber.section.impl.top.domain

import brarimex.BrariMexPage
import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import cyberchamps.CyberTopChampsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView
import org.melvorix.cyber.section.impl.content.data.datasource.TopChampsLocalDataSource
import org.melvorix.cyber.section.impl.content.data.datasource.TopEventsLocalDataSource
import topcontent.TopContentItem
import topevents.TopEventsRepository

/** The cyber top screen's data: top champs (also the results section's) and the live and line top events, each on its own. */
class GetCyberTopScenario(
    private val champsRepository: CyberTopChampsRepository,
    private val eventsRepository: TopEventsRepository,
    private val champsLocalDataSource: TopChampsLocalDataSource,
    private val eventsLocalDataSource: TopEventsLocalDataSource,
) {
    operator fun invoke(
        page: BrariMexPage,
        feedKind: FeedKind,
        profile: ProfileShortInfoModel,
        popularScreen: Boolean,
        coefView: EnCoefView,
        sports: List<TopContentItem>,
    ): Flow<CyberTopDomain> {
        val champs = champsRepository.getTopChampsStream(feedKind, page, profile.countryId, CHAMPS_COUNT, sports)
        fun events(kind: FeedKind) = eventsRepository.getTopEventsStream(kind, page, profile, popularScreen, coefView)
        return combine(
            champs.asResult { champsLocalDataSource.update(feedKind, it) },
            events(FeedKind.LIVE).asResult { eventsLocalDataSource.update(FeedKind.LIVE, it) },
            events(FeedKind.LINE).asResult { eventsLocalDataSource.update(FeedKind.LINE, it) },
        ) { champsResult, live, line ->
            // the results section lists the same champs: a tap opens the results of the champ's discipline
            CyberTopDomain(champs = champsResult, feeds = Result.success(sports), liveGames = live, lineGames = line, subChamps = champsResult)
        }
    }

    /**
     * catch sits after map, so an exception thrown by the cache write is turned into a failure
     * too; after a failure that stream emits nothing more.
     */
    private fun <T> Flow<T>.asResult(cache: (T) -> Unit): Flow<Result<T>> =
        map { cache(it); Result.success(it) }.catch { emit(Result.failure(it)) }

    private companion object {
        const val CHAMPS_COUNT = 10
    }
}
