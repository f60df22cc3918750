/*
 * Holds the profile model and the interface for reading it. Profile's ids and verification status
 * have no defaults, while its text fields default to empty strings, so a value that is not given
 * reads as "" rather than null. ProfileInteractorImpl implements the interface with a cache that
 * forceUpdate skips.
 */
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
    val name: String = "",
    val surname: String = "",
    val middleName: String = "",
    val birthDate: String = "",
    val birthPlace: String = "",
    val country: String = "",
    val region: String = "",
    val city: String = "",
    val registrationAddress: String = "",
    val document: String = "",
    val passportSeries: String = "",
    val passportNumber: String = "",
    val passportDate: String = "",
    val passportIssuedBy: String = "",
    val iin: String = "",
    val bankAccount: String = "",
)

/** The signed-in user's profile; [forceUpdate] asks the server again instead of the cached copy. */
interface ProfileInteractor {
    suspend fun getProfile(forceUpdate: Boolean): Profile

    /**
     * The Rx form of getProfile; the shown implementation always forces a fetch.
     */
    fun getProfileSingle(): Single<Profile>
}
