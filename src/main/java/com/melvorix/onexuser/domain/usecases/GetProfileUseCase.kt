package com.melvorix.onexuser.domain.usecases

import com.melvorix.onexuser.domain.profile.ProfileInfo
import com.melvorix.onexuser.domain.profile.ProfileInteractor

class GetProfileUseCase(private val profileInteractor: ProfileInteractor) {
    suspend operator fun invoke(force: Boolean): ProfileInfo = profileInteractor.getProfile(force)
}
