package org.melvorix.favorites.impl.domain.scenarios

import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.client1.features.main.data.MainServiceApi

/** The user's favorite games as the server holds them. */
class FavoritesStore {
    @Volatile
    var gameIds: Set<Long> = emptySet()
}

class SynchronizeFavoritesScenario(
    private val api: MainServiceApi,
    private val userInteractor: UserInteractor,
    private val store: FavoritesStore,
) {
    suspend operator fun invoke() {
        store.gameIds = api.getFavorites(userInteractor.getToken()).toSet()
    }
}
