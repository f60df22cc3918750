/*
 * Fetches the top live champs for a country, with a remote config flag choosing between the
 * repository's suspend call and its RxJava Single.
 */
package org.melvorix.feed.popular.domain.usecases

import champs.TopChampsRepository
import kotlinx.coroutines.rx2.await
import model.ChampModel
import org.melvorix.remoteconfig.domain.usecases.RemoteConfigUseCase

class GetTopLiveChampsUseCase(
    private val repository: TopChampsRepository,
    private val getRemoteConfigUseCase: RemoteConfigUseCase
) {

    /**
     * The flag is read again on each call, so a changed config applies to the next fetch.
     */
    suspend operator fun invoke(countryId: Int): List<ChampModel> {
        // The remote config flag selects the suspend source over the Rx one.
        return if (getRemoteConfigUseCase().isTopLiveChampsNewRequestEnabled()) {
            repository.getTopLiveChamps(countryId)
        } else {
            // await suspends until the Single emits and rethrows its error to the caller.
            repository.getTopLiveChampsSingle(countryId).await()
        }
    }
}
