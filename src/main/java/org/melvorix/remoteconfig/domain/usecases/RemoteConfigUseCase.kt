/*
 * One invoke returning the config, which GetRemoteConfigUseCase implements.
 */
package org.melvorix.remoteconfig.domain.usecases

import remoteconfig.RemoteConfig

/** The remote config's current values, as GetTopLiveChampsUseCase and CheckEmailCodeViewModel read them. */
interface RemoteConfigUseCase {
    operator fun invoke(): RemoteConfig
}
