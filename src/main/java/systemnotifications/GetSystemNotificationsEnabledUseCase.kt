/*
 * Asks the context whether the system allows the app's notifications on every call, with no
 * caching, so each call reflects the moment it is made.
 */
package systemnotifications

import android.content.Context
import org.melvorix.ui_common.utils.isNotificationsEnabled

/** Whether the system lets the app show notifications. */
class GetSystemNotificationsEnabledUseCase(private val context: Context) {
    operator fun invoke(): Boolean = context.isNotificationsEnabled()
}
