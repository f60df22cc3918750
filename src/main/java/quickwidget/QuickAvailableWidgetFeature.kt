/*
 * Broadcasts an update request to each of this app's widget providers, with the ids of its placed
 * widgets.
 */
package quickwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

class QuickAvailableWidgetFeature(private val context: Context) {
    /**
     * A new use case on each call; it holds only the context.
     */
    fun updateWidgetsUseCase(): UpdateWidgetsUseCase = UpdateWidgetsUseCase(context)
}

/** Asks every home-screen widget of the app to update itself. */
class UpdateWidgetsUseCase(private val context: Context) {
    operator fun invoke() {
        // Without a widget manager nothing is sent.
        val manager = AppWidgetManager.getInstance(context) ?: return
        manager.getInstalledProvidersForPackage(context.packageName, null).forEach { provider ->
            val ids = manager.getAppWidgetIds(provider.provider)
            // A provider with no placed widgets still gets a broadcast, with an empty id array.
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(provider.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids),
            )
        }
    }
}
