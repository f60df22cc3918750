/*
 * Carries an email confirmation's purpose between screens as a Parcelable; every case exposes the
 * email, so shared code reads it without branching, and the sealed type keeps a when over the
 * cases exhaustive.
 */
package priviria

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Why an email is confirmed, with what the server needs for that purpose. */
sealed interface EmailIntention : Parcelable {
    val email: String

    @Parcelize
    data class RegistrationIntention(
        override val email: String,
        val promoCode: String,
        val registrationTypeId: Int,
        val countryName: String,
        val currencyName: String,
        val bonusName: String,
        val countryId: Long,
        val countryCode: String,
    ) : EmailIntention

    @Parcelize
    data class RestorePasswordIntention(override val email: String) : EmailIntention

    @Parcelize
    data class BindEmailIntention(override val email: String) : EmailIntention
}
