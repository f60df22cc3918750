/*
 * invoke fetches the favorite game ids with a fresh token and replaces the whole store; toSet
 * drops duplicates, and @Volatile lets other threads see the new set at once.
 */
package org.melvorix.favorites.impl.domain.scenarios

import com.melvorix.onexuser.domain.managers.TokenRefresher
import org.melvorix.client1.features.main.data.MainServiceApi

/** The user's favorite games as the server holds them. */
class FavoritesStore {
    @Volatile
    var gameIds: Set<Long> = emptySet()
}

class SynchronizeFavoritesScenario(
    private val api: MainServiceApi,
    private val tokenRefresher: TokenRefresher,
    private val store: FavoritesStore,
) {
    suspend operator fun invoke() {
        store.gameIds = tokenRefresher.withToken { api.getFavorites(it) }.toSet()
    }
}
