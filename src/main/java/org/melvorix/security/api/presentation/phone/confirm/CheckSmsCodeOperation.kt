/*
 * Every operation carries phone and time and can go in a Bundle. Authenticator is a sealed level
 * of its own, so one branch can match all authenticator operations at once.
 */
package org.melvorix.security.api.presentation.phone.confirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What an SMS code confirms, with the phone it went to and the seconds until it may be sent again. */
sealed interface CheckSmsCodeOperation : Parcelable {
    val phone: String
    val time: Int

    sealed interface Authenticator : CheckSmsCodeOperation {
        @Parcelize
        data class AuthenticatorConfirmation(override val phone: String, override val time: Int) : Authenticator
    }

    @Parcelize
    data class BindPhone(override val phone: String, override val time: Int) : CheckSmsCodeOperation
}
