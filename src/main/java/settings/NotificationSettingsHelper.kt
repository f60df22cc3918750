/*
 * Starts the activity that the notification settings contract's intent points to. requireContext
 * throws if the fragment is not attached.
 */
package settings

import androidx.fragment.app.Fragment
import org.melvorix.ui_common.utils.NotificationSettingsContract

/** Opens the system settings of the app's notifications, expecting no answer. */
object NotificationSettingsHelper {
    fun open(fragment: Fragment) {
        fragment.startActivity(NotificationSettingsContract().createIntent(fragment.requireContext(), Unit))
    }
}
