/*
 * Streams top event items for a feed kind. It passes the local flow for that feed and a
 * remote-loading lambda to repeatableFlowRetry, under a retry tag derived from the feed kind.
 * Request params come from the shared request-param source together with the feed kind, profile
 * info, popular-page flag, coefficient view and page.
 */
package org.melvorix.cyber.section.impl.content.data.repository

import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import contentmappers.createTopEventsRequestParams
import contentmappers.toTopEventItem
import brarimex.BrariMexPage
import feedkind.toRetryTag
import kotlinx.coroutines.flow.Flow
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView
import org.melvorix.cyber.section.impl.content.data.datasource.TopEventsLocalDataSource
import org.melvorix.cyber.section.impl.content.data.datasource.TopEventsRemoteDataSource
import org.melvorix.ui_common.utils.retry.repeatableFlowRetry
import requestparams.RequestParamsDataSource
import topeventmodels.TopEventItem
import topevents.TopEventsRepository

class TopEventsRepositoryImpl(
    private val topEventsRemoteDataSource: TopEventsRemoteDataSource,
    private val topEventsLocalDataSource: TopEventsLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
) : TopEventsRepository {

    override fun getTopEventsStream(
        feedKind: FeedKind,
        brariMexPage: BrariMexPage,
        profileShortInfoModel: ProfileShortInfoModel,
        popularPage: Boolean,
        coefViewType: EnCoefView,
    ): Flow<List<TopEventItem>> {
        // Computed once per call, and the loader lambda captures this value, so each run of the
        // loader sends these same params.
        val requestParams = createTopEventsRequestParams(
            requestParamsDataSource.getRequestParams(),
            feedKind,
            profileShortInfoModel,
            popularPage,
            coefViewType,
            brariMexPage,
        )

        return repeatableFlowRetry(
            topEventsLocalDataSource.getTopEventsFlow(feedKind),
            feedKind.toRetryTag(),
        ) {
            topEventsRemoteDataSource.loadTopEvents(
                requestParams,
                feedKind,
            ).map {
                // Each remote entry is mapped with only the feed kind, unlike the champs mapping,
                // which also takes sports and page.
                it.toTopEventItem(feedKind)
            }
        }
    }
}
