/*
 * Immutable period identity; id 3 gets special filtering and ordering, and the name becomes header
 * text.
 */
package game.subscription.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionPeriod(
    val periodId: Long,
    val name: String,
) : Parcelable {

    override fun toString(): String = "SubscriptionPeriodUiModel(id=$periodId, name=$name)"
}
