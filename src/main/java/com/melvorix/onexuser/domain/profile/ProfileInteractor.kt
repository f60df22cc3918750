package com.melvorix.onexuser.domain.profile

import com.melvorix.onexuser.data.api.UserApi
import com.melvorix.onexuser.domain.exceptions.UnauthorizedException
import com.melvorix.onexuser.domain.models.VerificationStatusEnum
import com.melvorix.onexuser.domain.user.UserInteractor
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class ProfileInfo(
    val id: Long,
    val countryId: Int,
    val currencyId: Long,
    val countryCode: String,
    val maxCouponSize: Int,
    val verificationStatus: VerificationStatusEnum,
)

/** The user's profile from the server, kept until [getProfile] is forced. */
class ProfileInteractor(private val userInteractor: UserInteractor, private val userApi: UserApi) {
    @Volatile
    private var cached: ProfileInfo? = null

    suspend fun getProfile(force: Boolean): ProfileInfo {
        cached?.takeIf { !force }?.let { return it }
        if (!userInteractor.isAuthorized()) throw UnauthorizedException()
        return UserInteractor.serverCall { userApi.getProfile(userInteractor.getToken()) }.also { cached = it }
    }

    fun getProfileSingle(): Single<ProfileInfo> = rxSingle { getProfile(true) }
}
