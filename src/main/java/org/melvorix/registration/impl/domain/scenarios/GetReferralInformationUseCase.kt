/*
 * Reads the stored referral code from shared preferences under KEY and wraps it in
 * ReferralInformation.
 */
package org.melvorix.registration.impl.domain.scenarios

import android.content.SharedPreferences
import fields.ReferralInformation

/** The referral code that the app was installed with, as the install referrer stored it. */
class GetReferralInformationUseCase(private val preferences: SharedPreferences) {
    /**
     * A missing entry falls back to the given default, and orEmpty turns a null result into a
     * string as well.
     */
    fun execute(): ReferralInformation = ReferralInformation(preferences.getString(KEY, "").orEmpty())

    companion object {
        const val KEY = "referral_code"
    }
}
