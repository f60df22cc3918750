/*
 * Fetches top champs and top events from the cyber endpoints and keeps the last lists per feed
 * kind in memory. The remote sources add a live flag to the caller's parameters and send every
 * value as text. The local sources hold one state flow per feed kind; update replaces its list,
 * and collectors read it.
 */
package org.melvorix.cyber.section.impl.content.data.datasource

import brarimex.CyberChampItem
import contentmappers.RemoteChamp
import contentmappers.RemoteEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import network.ApiResponse
import network.ServiceGenerator
import org.melvorix.betting.core.zip.domain.model.FeedKind
import retrofit2.http.GET
import retrofit2.http.QueryMap
import service.ApiService
import topeventmodels.TopEventItem

@ApiService
interface CyberTopApi {
    @GET("cyber/v1/TopChamps")
    suspend fun getTopChamps(@QueryMap params: Map<String, String>): ApiResponse<List<RemoteChamp>>

    @GET("cyber/v1/TopEvents")
    suspend fun getTopEvents(@QueryMap params: Map<String, String>): ApiResponse<List<RemoteEvent>>
}

/**
 * Query values go out as text: mapOf("count" to 10, "live" to true) becomes "10" and "true".
 */
private fun Map<String, Any>.asQuery() = mapValues { it.value.toString() }

class TopChampsRemoteDataSource(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(CyberTopApi::class)

    /**
     * The live flag is added last, so it overrides any "live" key the caller passed.
     */
    suspend fun loadTopChamps(feedKind: FeedKind, params: Map<String, Any>): List<RemoteChamp> =
        api.getTopChamps((params + ("live" to (feedKind == FeedKind.LIVE))).asQuery()).extractValue()
}

class TopEventsRemoteDataSource(serviceGenerator: ServiceGenerator) {
    private val api = serviceGenerator.getService(CyberTopApi::class)

    suspend fun loadTopEvents(params: Map<String, Any>, feedKind: FeedKind): List<RemoteEvent> =
        api.getTopEvents((params + ("live" to (feedKind == FeedKind.LIVE))).asQuery()).extractValue()
}

/** The last top champs shown per feed kind; a new subscriber gets the last list at once. */
class TopChampsLocalDataSource {
    /**
     * Every feed kind gets its flow up front, so getValue finds one for any entry; null means
     * nothing stored yet and is filtered out, so collectors wait for the first update.
     */
    private val flows = FeedKind.entries.associateWith { MutableStateFlow<List<CyberChampItem>?>(null) }
    fun getTopChampsFlow(feedKind: FeedKind): Flow<List<CyberChampItem>> = flows.getValue(feedKind).filterNotNull()
    fun update(feedKind: FeedKind, items: List<CyberChampItem>) { flows.getValue(feedKind).value = items }
}

class TopEventsLocalDataSource {
    private val flows = FeedKind.entries.associateWith { MutableStateFlow<List<TopEventItem>?>(null) }
    fun getTopEventsFlow(feedKind: FeedKind): Flow<List<TopEventItem>> = flows.getValue(feedKind).filterNotNull()
    fun update(feedKind: FeedKind, items: List<TopEventItem>) { flows.getValue(feedKind).value = items }
}
