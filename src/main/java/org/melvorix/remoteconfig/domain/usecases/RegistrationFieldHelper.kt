package org.melvorix.remoteconfig.domain.usecases

import remoteconfig.RemoteConfig

/** Gives the remote config that the app holds now. */
class RegistrationFieldHelper(private val remoteConfig: () -> RemoteConfig) {
    operator fun invoke(): RemoteConfig = remoteConfig()
}
