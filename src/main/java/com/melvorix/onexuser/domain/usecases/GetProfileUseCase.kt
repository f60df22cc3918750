/*
 * Hands profile requests to ProfileInteractor. Invoking the use case and calling getProfile do the
 * same thing, and forceUpdate skips the cache.
 */
package com.melvorix.onexuser.domain.usecases

import com.melvorix.onexuser.domain.profile.Profile
import com.melvorix.onexuser.domain.profile.ProfileInteractor

/** The signed-in user's profile. */
class GetProfileUseCase(private val profileInteractor: ProfileInteractor) {
    suspend fun getProfile(forceUpdate: Boolean): Profile = profileInteractor.getProfile(forceUpdate)

    suspend operator fun invoke(forceUpdate: Boolean): Profile = getProfile(forceUpdate)
}
