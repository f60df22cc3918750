/*
 * Fetches the allowed sport ids and replaces the store's whole list with them.
 */
package allowedsports

import org.melvorix.client1.features.main.data.MainServiceApi

/** The sports the server allows, downloaded into [AllowedSportsStore]. */
class AllowedSportsStore {
    /**
     * Volatile so readers on other threads see the new list.
     */
    @Volatile
    var sportIds: List<Long> = emptyList()
}

class DownloadAllowedSportIdsUseCase(private val api: MainServiceApi, private val store: AllowedSportsStore) {
    suspend operator fun invoke() {
        store.sportIds = api.getAllowedSportIds()
    }
}
