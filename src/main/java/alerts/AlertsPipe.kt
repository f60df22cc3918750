/*
 * Types the alerts that can be sent, and bundles each with the fragment manager and request key a
 * receiver shows it with.
 */
package alerts

import androidx.fragment.app.FragmentManager

sealed class AlertsPipeType {
    /** The user agreement alert; [withStatusError] when its status could not be loaded. */
    class StatusError(val withStatusError: Boolean) : AlertsPipeType()
}

class AlertsPipeParams(val alert: AlertsPipeType, val manager: FragmentManager, val requestKey: String)

/** Shows the app's alerts, one after another, on the given fragment manager. */
interface AlertsPipeReceiver {
    fun send(params: AlertsPipeParams)
}
