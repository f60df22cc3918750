package org.melvorix.remoteconfig.domain.usecases

import remoteconfig.RemoteConfig

class GetRemoteConfigUseCase(private val remoteConfig: () -> RemoteConfig) {
    operator fun invoke(): RemoteConfig = remoteConfig()
}

class IsBettingDisabledUseCase(private val getRemoteConfigUseCase: GetRemoteConfigUseCase) {
    operator fun invoke(): Boolean = getRemoteConfigUseCase().bettingDisabled
}
