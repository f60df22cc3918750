package com.melvorix.onexuser.domain.profile

import com.melvorix.onexuser.domain.models.VerificationStatusEnum
import io.reactivex.Single

/** The signed-in user's profile as the server keeps it. */
data class Profile(
    val id: Long,
    val countryId: String,
    val countryCode: String,
    val regionId: Int,
    val cityId: Int,
    val documentTypeId: Int,
    val currencyId: Long,
    val maxCouponSize: Int,
    val verificationStatus: VerificationStatusEnum,
)

/** The signed-in user's profile; [forceUpdate] asks the server again instead of the cached copy. */
interface ProfileInteractor {
    suspend fun getProfile(forceUpdate: Boolean): Profile

    fun getProfileSingle(): Single<Profile>
}
