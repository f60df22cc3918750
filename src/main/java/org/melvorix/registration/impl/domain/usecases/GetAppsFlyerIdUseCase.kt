/*
 * Returns the attribution SDK's id for this install, read through AppsFlyerLogger with the given
 * Context.
 */
package org.melvorix.registration.impl.domain.usecases

import android.content.Context
import org.melvorix.analytics.domain.trackers.AppsFlyerLogger

/** The install's attribution id, as the attribution SDK gives it. */
class GetAppsFlyerIdUseCase(private val appsFlyerLogger: AppsFlyerLogger, private val context: Context) {
    fun execute(): String = appsFlyerLogger.getAppsFlyerUID(context)
}
