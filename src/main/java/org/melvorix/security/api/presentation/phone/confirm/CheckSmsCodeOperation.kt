package org.melvorix.security.api.presentation.phone.confirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What an SMS code confirms. */
sealed interface CheckSmsCodeOperation : Parcelable {
    sealed interface Authenticator : CheckSmsCodeOperation {
        /** Confirms switching the authenticator on for [phone]; [time] is the code's lifetime in seconds. */
        @Parcelize
        data class AuthenticatorConfirmation(val phone: String, val time: Int) : Authenticator
    }
}
