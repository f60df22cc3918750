/*
 * Logs two separate screen events without params through the injected logger, each method sending
 * its own fixed event id with the screen name.
 */
package app.analytics

import logger.FatmanLogger
import trackers.ScreenTracker

class ScreenEventAnalytics(
    private val logger: FatmanLogger
) : ScreenTracker {

    override fun trackFirstEvent(screenName: String) {
        logger.log(screenName, eventId = 3145L, params = emptyList())
    }

    override fun trackSecondEvent(screenName: String) {
        logger.log(screenName, eventId = 3144L, params = emptyList())
    }
}
