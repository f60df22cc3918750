/*
 * Builds lists of champ items for a feed kind, either as a stream or as a single suspend load.
 * Both paths first make request params from the shared request-param source plus the page, country
 * and count. They then map each remote entry using the feed's champ type, the given sports and the
 * page. The stream path passes three things to repeatableFlowRetry: the local flow for the feed
 * kind, a retry tag derived from it and a remote-loading lambda. The one-shot path calls the
 * remote source directly.
 */
package org.melvorix.cyber.section.impl.content.data.repository

import contentmappers.createTopChampsRequestParams
import contentmappers.toCyberChampItem
import cyberchamps.CyberTopChampsRepository
import brarimex.CyberChampItem
import brarimex.BrariMexPage
import feedkind.toChampFeedType
import feedkind.toRetryTag
import kotlinx.coroutines.flow.Flow
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.cyber.section.impl.content.data.datasource.TopChampsLocalDataSource
import org.melvorix.cyber.section.impl.content.data.datasource.TopChampsRemoteDataSource
import org.melvorix.ui_common.utils.retry.repeatableFlowRetry
import requestparams.RequestParamsDataSource
import topcontent.TopContentItem

class CyberTopChampsRepositoryImpl(
    private val topChampsRemoteDataSource: TopChampsRemoteDataSource,
    private val topChampsLocalDataSource: TopChampsLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
) : CyberTopChampsRepository {

    override fun getTopChampsStream(
        feedKind: FeedKind,
        brariMexPage: BrariMexPage,
        countryId: Int,
        champsCount: Int,
        sports: List<TopContentItem>,
    ): Flow<List<CyberChampItem>> {
        // Params are built once per call, outside the lambda, so every run of the loader reuses
        // the values read here.
        val requestParams = createTopChampsRequestParams(
            requestParamsDataSource.getRequestParams(),
            brariMexPage,
            countryId,
            champsCount,
        )

        return repeatableFlowRetry(
            topChampsLocalDataSource.getTopChampsFlow(feedKind),
            feedKind.toRetryTag(),
        ) {
            topChampsRemoteDataSource.loadTopChamps(feedKind, requestParams).map {
                it.toCyberChampItem(feedKind.toChampFeedType(), sports, brariMexPage)
            }
        }
    }

    override suspend fun getTopChamps(
        feedKind: FeedKind,
        brariMexPage: BrariMexPage,
        countryId: Int,
        champsCount: Int,
        sports: List<TopContentItem>,
    ): List<CyberChampItem> {
        val requestParams = createTopChampsRequestParams(
            requestParamsDataSource.getRequestParams(),
            brariMexPage,
            countryId,
            champsCount,
        )

        // This path has no local flow and no retry wrapper, so any exception from loadTopChamps
        // propagates straight to the caller.
        return topChampsRemoteDataSource.loadTopChamps(feedKind, requestParams).map {
            it.toCyberChampItem(feedKind.toChampFeedType(), sports, brariMexPage)
        }
    }
}
