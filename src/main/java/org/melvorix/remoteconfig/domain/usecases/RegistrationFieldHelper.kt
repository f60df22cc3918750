package org.melvorix.remoteconfig.domain.usecases

import remoteconfig.RemoteConfig

/**
 * The remote-config use case under the name that GetTopLiveChampsUseCase and
 * CheckEmailCodeViewModel_Factory give it: a type of its own, so that Java code sees it too.
 */
interface RegistrationFieldHelper {
    operator fun invoke(): RemoteConfig
}
