/*
 * Says which mode the sign-in screen opens in. Because it is Parcelable, either value can travel
 * in a Bundle, for example as a fragment argument.
 */
package auth.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.melvorix.registration.api.domain.models.RegistrationType

/** What the sign-in screen opens on. */
sealed interface AuthScreenParams : Parcelable {
    @Parcelize
    data object Login : AuthScreenParams

    /** Registration with the kinds offered; [id] is the analytics source. */
    @Parcelize
    data class Registration(val id: Int?, val registrationTypes: List<RegistrationType>) : AuthScreenParams
}
