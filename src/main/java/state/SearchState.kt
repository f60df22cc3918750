package state

import domain.SearchGame

/** The special-event search screen: the query, whether an answer is awaited, the games found and whether the last search failed. */
data class SearchState(
    val query: String = "",
    val loading: Boolean = false,
    val games: List<SearchGame> = emptyList(),
    val error: Boolean = false,
)
