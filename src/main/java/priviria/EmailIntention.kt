package priviria

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Why an e-mail address is confirmed. */
sealed interface EmailIntention : Parcelable {
    @Parcelize
    data class RegistrationIntention(
        val email: String,
        val promoCode: String,
        val registrationTypeId: Int,
        val countryName: String,
        val currencyName: String,
        val bonusName: String,
        val countryId: Long,
        val countryCode: String,
    ) : EmailIntention

    @Parcelize
    data object RestorePasswordIntention : EmailIntention

    @Parcelize
    data object BindEmailIntention : EmailIntention
}
