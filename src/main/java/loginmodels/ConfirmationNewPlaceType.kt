/*
 * A sealed, parcelable set of confirmation kinds, so a value can travel in a bundle and a when
 * over it must cover all three.
 */
package loginmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How a sign-in from a new place is confirmed: [question] is the server's, [requestKey] carries the answer back. */
sealed interface ConfirmationNewPlaceType : Parcelable {
    val question: String
    val requestKey: String

    /**
     * Parcelize generates each variant's Parcelable code from its constructor properties.
     */
    @Parcelize
    data class Authenticator(override val question: String, override val requestKey: String) : ConfirmationNewPlaceType

    @Parcelize
    data class SmsConfirmation(override val question: String, override val requestKey: String, val voiceSms: Boolean) : ConfirmationNewPlaceType

    @Parcelize
    data class Default(override val question: String, override val requestKey: String, val confirmationCodeNotRequired: Boolean) : ConfirmationNewPlaceType
}
