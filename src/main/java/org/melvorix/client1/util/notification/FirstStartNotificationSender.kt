/*
 * Posts a one-time notification guarded by a flag in the given SharedPreferences. send returns
 * early once the flag is set. Otherwise it creates the channel, posts the notification and then
 * sets the flag.
 */
package org.melvorix.client1.util.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationCompat
import org.melvorix.client1.R

/** Greets the user with a notification after the first login on this device, once. */
class FirstStartNotificationSender(private val context: Context, private val prefs: SharedPreferences) {
    fun send() {
        if (prefs.getBoolean(SENT_KEY, false)) return
        // Without the system service, nothing is posted and the flag stays unset, so a later call
        // tries again.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // The channel must exist before notify on Android 8 and later. Creating one with an
        // existing id keeps the user's settings for that channel.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        manager.notify(
            NOTIFICATION_ID,
            NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_logo_tab_bar)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.first_start_notification))
                .build(),
        )
        // The flag is set only after notify returns, so a throw before this point lets a later
        // call try again. apply writes in the background.
        prefs.edit().putBoolean(SENT_KEY, true).apply()
    }

    private companion object {
        const val CHANNEL = "first_start"
        const val NOTIFICATION_ID = 1
        const val SENT_KEY = "FIRST_START_NOTIFICATION_SENT"
    }
}
