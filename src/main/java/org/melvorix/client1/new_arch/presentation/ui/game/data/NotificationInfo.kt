/*
 * A row of the subscription list. The default values let a row be built from its type alone.
 * onNotificationClick matches per-event rows by periodId and eventId.
 */
package org.melvorix.client1.new_arch.presentation.ui.game.data

/** One row of a game's push-subscription list. */
data class NotificationInfo(
    val type: NotificationInfoType,
    val text: String = "",
    val isNotificationEnabled: Boolean = false,
    val periodId: Long = 0,
    val eventId: Long = 0,
) {
    enum class NotificationInfoType { DIVIDER, CONTENT_NOTIFICATION, HEADER, CONTENT_ALL_PERIOD_NOTIFICATIONS }
}
