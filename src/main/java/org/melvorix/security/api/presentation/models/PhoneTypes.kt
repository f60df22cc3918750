package org.melvorix.security.api.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Why a phone number is bound; [type] is the server's code of the reason. */
sealed class BindPhoneNumberType(open val type: Int) : Parcelable {
    @Parcelize
    data class BindPhone(override val type: Int) : BindPhoneNumberType(type)
}

/** How a phone change is confirmed. */
enum class ChangePhoneNumberType { BY_SMS, BY_AUTHENTICATOR }

/** What a confirmation SMS is sent for. */
enum class SendConfirmationSMSType { ACTIVATION, PASSWORD_CHANGE }
