package org.melvorix.remoteconfig.domain.usecases

import org.melvorix.remoteconfig.domain.models.RemoteConfig

class GetRemoteConfigUseCase(private val remoteConfig: RemoteConfig) {
    operator fun invoke(): RemoteConfig = remoteConfig
}

class IsBettingDisabledUseCase(private val getRemoteConfigUseCase: GetRemoteConfigUseCase) {
    operator fun invoke(): Boolean = getRemoteConfigUseCase().isBettingDisabled
}
