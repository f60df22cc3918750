/*
 * Forwards a currency switch to the injected logger as one fixed-id event that carries both
 * currency ids as params.
 */
package app.analytics

import logger.FatmanLogger
import params.FatmanParam.FromCurrencyParam
import params.FatmanParam.ToCurrencyParam
import trackers.CurrencySwitchTracker

class CurrencySwitchAnalytics(
    private val logger: FatmanLogger
) : CurrencySwitchTracker {
    override fun trackCurrencySwitch(screenName: String, fromCurrencyId: Int, toCurrencyId: Int) {
        logger.log(
            screenName = screenName, eventId = 3070L,
            params = listOf(
                ToCurrencyParam(toCurrencyId),
                FromCurrencyParam(fromCurrencyId),
            )
        )
    }
}
