/*
 * Logs a screen-open event with no params for the given screen name through the injected logger.
 */
package app.analytics

import logger.FatmanLogger
import trackers.ScreenOpenTracker

class ScreenOpenAnalytics(
    private val logger: FatmanLogger
) : ScreenOpenTracker {
    override fun trackScreenOpen(screenName: String) {
        logger.log(screenName, eventId = 3135L, params = emptyList())
    }
}
