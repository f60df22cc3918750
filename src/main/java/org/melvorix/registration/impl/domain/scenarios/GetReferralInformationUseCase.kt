package org.melvorix.registration.impl.domain.scenarios

import android.content.SharedPreferences
import fields.LeaderBoardPlayerListArgs

/** The referral code that the app was installed with, as the install referrer stored it. */
class GetReferralInformationUseCase(private val preferences: SharedPreferences) {
    fun execute(): LeaderBoardPlayerListArgs = LeaderBoardPlayerListArgs(preferences.getString(KEY, "").orEmpty())

    companion object {
        const val KEY = "referral_code"
    }
}
