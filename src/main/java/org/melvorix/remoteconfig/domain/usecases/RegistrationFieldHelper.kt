package org.melvorix.remoteconfig.domain.usecases

/** The remote-config use case under the name that GetTopLiveChampsUseCase gives it. */
typealias RegistrationFieldHelper = GetRemoteConfigUseCase
