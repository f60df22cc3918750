/*
 * Result of toggling a favorite: either removal, or addition with a subscribe flag.
 */
package app.favorites

sealed interface FavoriteChangeResult {
    data object Removed : FavoriteChangeResult

    data class Added(
        val subscribe: Boolean
    ) : FavoriteChangeResult
}
