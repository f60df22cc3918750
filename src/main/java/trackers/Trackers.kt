/*
 * Declares logging hooks for screen openings, a screen's two steps and currency switches, each
 * keyed by the screen's name.
 */
package trackers

/** Logs that a screen was opened. */
interface ScreenOpenTracker {
    fun trackScreenOpen(screenName: String)
}

/** Logs a screen's first and second step. */
interface ScreenTracker {
    fun trackFirstEvent(screenName: String)

    fun trackSecondEvent(screenName: String)
}

/** Logs a switch of the account's currency. */
interface CurrencySwitchTracker {
    fun trackCurrencySwitch(screenName: String, fromCurrencyId: Int, toCurrencyId: Int)
}
