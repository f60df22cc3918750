/*
 * Models each step of a temporary-token flow as a parcelable sealed type, so a step can travel in
 * Android bundles or navigation arguments. Every variant carries the token, a time in seconds and
 * the email intention, and callers can branch on the variant with an exhaustive when.
 */
package security.bindtoken

import android.os.Parcelable
import priviria.EmailIntention
import com.melvorix.onexuser.domain.models.TemporaryToken
import kotlinx.parcelize.Parcelize
import org.melvorix.security.api.navigation.SecurityNavigationScreen

sealed interface TemporaryTokenStep : Parcelable {

    val token: TemporaryToken
    val timeInSeconds: Int
    val sendEmailIntention: EmailIntention

    @Parcelize
    data class RestorePassword(
        override val token: TemporaryToken,
        override val timeInSeconds: Int,
        override val sendEmailIntention: EmailIntention
    ) : TemporaryTokenStep

    @Parcelize
    data class Registration(
        override val token: TemporaryToken,
        override val timeInSeconds: Int,
        override val sendEmailIntention: EmailIntention
    ) : TemporaryTokenStep

    /**
     * Only this variant adds a screen to navigate to once the token expires.
     */
    @Parcelize
    data class BindEmail(
        override val token: TemporaryToken,
        override val timeInSeconds: Int,
        override val sendEmailIntention: EmailIntention,
        val onTokenExpiredNavigationScreen: SecurityNavigationScreen,
    ) : TemporaryTokenStep
}
