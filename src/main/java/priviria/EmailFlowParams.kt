/*
 * Parcelable arguments for the email flows, each case tying its intention to one EmailIntention
 * subtype.
 */
package priviria

import android.os.Parcelable
import priviria.EmailIntention.BindEmailIntention
import priviria.EmailIntention.RegistrationIntention
import priviria.EmailIntention.RestorePasswordIntention
import com.melvorix.onexuser.domain.models.TemporaryToken
import kotlinx.parcelize.Parcelize

sealed interface EmailFlowParams : Parcelable {
    /**
     * Each case narrows this to its own subtype, so code holding the interface reads it without
     * casting.
     */
    val sendEmailIntention: EmailIntention

    @Parcelize
    data class Registration(
        override val sendEmailIntention: RegistrationIntention,
        val token: TemporaryToken,
    ) : EmailFlowParams

    @Parcelize
    data class RestorePassword(
        override val sendEmailIntention: RestorePasswordIntention,
        val token: TemporaryToken,
    ) : EmailFlowParams

    /**
     * Unlike the other two cases, binding carries no TemporaryToken.
     */
    @Parcelize
    data class BindEmail(
        override val sendEmailIntention: BindEmailIntention,
    ) : EmailFlowParams
}
