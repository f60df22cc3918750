/*
 * Defines a found game and the suspending search by event id and query.
 */
package domain

/** A game of a special event that a search found. */
data class SearchGame(val id: Long, val champName: String, val teamOne: String, val teamTwo: String)

/** Finds the games of a special event whose teams or championship hold the query. */
interface SearchRepository {
    suspend fun search(eventId: Int, query: String): List<SearchGame>
}
