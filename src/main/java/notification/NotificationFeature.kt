/*
 * Answers whether app notifications are enabled. Each getNotificationSettings call builds a new
 * NotificationSettings, and isEnabled asks NotificationManagerCompat anew on every call.
 */
package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationFeature(private val context: Context) {
    fun getNotificationSettings(): NotificationSettings = NotificationSettings(context)
}

/** Whether the user lets the app post notifications. */
class NotificationSettings(private val context: Context) {
    fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
