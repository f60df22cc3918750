/*
 * A parcelable sealed type, so it fits in a Bundle and a when over it needs no else branch.
 */
package org.melvorix.security.api.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Why a phone number is bound; [BindPhone.type] is the navigation type of the screen that asks. */
sealed interface BindPhoneNumberType : Parcelable {
    @Parcelize
    data class BindPhone(val type: Int) : BindPhoneNumberType
}
