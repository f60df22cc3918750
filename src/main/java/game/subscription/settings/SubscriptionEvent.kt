/*
 * Immutable event identity: its id goes into rows as eventId, its name as row text.
 */
package game.subscription.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionEvent(
    val eventId: Long,
    val name: String,
) : Parcelable {

    override fun toString(): String = "SubscriptionEventUiModel(id=$eventId, name=$name)"
}
