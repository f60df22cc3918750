/*
 * Reads the remote config through a supplier and derives the betting switch from it.
 */
package org.melvorix.remoteconfig.domain.usecases

import remoteconfig.RemoteConfig

/** The app's current remote settings. */
class GetRemoteConfigUseCase(private val remoteConfig: () -> RemoteConfig) : RemoteConfigUseCase {
    /**
     * Calls the supplier each time, so callers see the current config.
     */
    override operator fun invoke(): RemoteConfig = remoteConfig()
}

/** Whether betting is switched off for this app. */
class IsBettingDisabledUseCase(private val getRemoteConfigUseCase: GetRemoteConfigUseCase) {
    operator fun invoke(): Boolean = getRemoteConfigUseCase().isBettingDisabled
}
