/*
 * Searches the games of a special event on the server and keeps every answer in memory.
 * SearchRepositoryImpl asks SearchLocalSource first and calls SearchRemoteSource only on a miss.
 * It then stores the result, so a repeated event and query pair is answered from memory for as
 * long as the same local source lives.
 */
package data

import domain.SearchGame
import domain.SearchRepository
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {
    @GET("SpecialEvent/Search")
    suspend fun search(
        @Query("eventId") eventId: Int,
        @Query("query") query: String,
        @Query("lng") lang: String,
        @Query("ref") refId: Int,
    ): List<SearchGame>
}

/** Asks the server for the games of an event that match a query. */
class SearchRemoteSource {
    /**
     * The language and ref id are supplied by the caller, and the api instance is passed in on
     * every call.
     */
    suspend fun search(api: SearchApi, eventId: Int, query: String, lang: String, refId: Int): List<SearchGame> =
        api.search(eventId, query, lang, refId)
}

/** The answers already had in this screen's life, by event and query. */
class SearchLocalSource {
    /**
     * The key is the exact pair, so "Dota" and "dota" are separate entries, and nothing here
     * removes an entry.
     */
    private val answers = HashMap<Pair<Int, String>, List<SearchGame>>()

    fun get(eventId: Int, query: String): List<SearchGame>? = answers[eventId to query]

    fun put(eventId: Int, query: String, games: List<SearchGame>) {
        answers[eventId to query] = games
    }
}

/** Searches on the server, a query asked again answered from what this screen already had. */
class SearchRepositoryImpl(
    private val remoteSource: SearchRemoteSource,
    private val localSource: SearchLocalSource,
    serviceGenerator: ServiceGenerator,
    private val requestParamsDataSource: RequestParamsDataSource,
) : SearchRepository {
    /**
     * The Retrofit service is created once, together with the repository.
     */
    private val api = serviceGenerator.getService(SearchApi::class)

    /**
     * Only a null from the cache triggers the request, so an empty answer is cached like any
     * other. A failing request throws before also runs and stores nothing.
     */
    override suspend fun search(eventId: Int, query: String): List<SearchGame> =
        localSource.get(eventId, query)
            ?: remoteSource.search(api, eventId, query, requestParamsDataSource.getLang(), requestParamsDataSource.getRefId())
                .also { localSource.put(eventId, query, it) }
}
