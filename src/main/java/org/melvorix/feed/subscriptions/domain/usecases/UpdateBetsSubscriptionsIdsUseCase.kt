/*
 * invoke fetches the bet-subscribed game ids with a fresh token and replaces the stored list
 * whole, keeping the server's order and duplicates; @Volatile makes the new list visible to other
 * threads.
 */
package org.melvorix.feed.subscriptions.domain.usecases

import com.melvorix.onexuser.domain.managers.TokenRefresher
import org.melvorix.client1.features.main.data.MainServiceApi

/** The games the user subscribed to by bets, as the server holds them. */
class BetsSubscriptionsStore {
    @Volatile
    var gameIds: List<Long> = emptyList()
}

class UpdateBetsSubscriptionsIdsUseCase(
    private val api: MainServiceApi,
    private val tokenRefresher: TokenRefresher,
    private val store: BetsSubscriptionsStore,
) {
    suspend operator fun invoke() {
        store.gameIds = tokenRefresher.withToken { api.getBetsSubscriptionsIds(it) }
    }
}
