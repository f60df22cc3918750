/*
 * Parcelable set of confirmation-screen arguments: one case carries phone number, token, voice-SMS
 * flag and navigation, and two carry no data.
 */
package priviria

import android.os.Parcelable
import com.melvorix.onexuser.domain.models.TemporaryToken
import com.melvorix.onexuser.presentation.NavigationEnum
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over it must cover all three cases.
 */
sealed interface ConfirmationScreenParams : Parcelable {
    @Parcelize
    data class Confirmation(
        val phoneNumber: String,
        val token: TemporaryToken,
        val hasVoiceSMS: Boolean,
        val navigation: NavigationEnum
    ) : ConfirmationScreenParams

    @Parcelize
    data object Migration : ConfirmationScreenParams

    @Parcelize
    data object ConfirmByAuthenticator : ConfirmationScreenParams
}
