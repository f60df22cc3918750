/*
 * Pairs one event with its on/off state; isEnabled is a var, so code elsewhere can flip shared
 * instances in place.
 */
package game.subscription.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Состояние CONTENT_NOTIFICATION
 */
@Parcelize
data class EventSubscriptionSettings(
    val event: SubscriptionEvent,
    var isEnabled: Boolean,
) : Parcelable {

    override fun toString(): String =
        "SubscriptionEventSettingsUiModel(event=$event, isEnabled=$isEnabled)"
}
