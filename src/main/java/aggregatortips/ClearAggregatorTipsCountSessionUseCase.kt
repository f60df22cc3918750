/*
 * Deletes the stored session tip count; apply() updates memory at once and disk later, so a read
 * right after finds no value.
 */
package aggregatortips

import android.content.SharedPreferences

/** Starts a new session count of the aggregator tips shown. */
class ClearAggregatorTipsCountSessionUseCase(private val prefs: SharedPreferences) {
    operator fun invoke() {
        prefs.edit().remove(TIPS_COUNT_SESSION_KEY).apply()
    }

    companion object {
        const val TIPS_COUNT_SESSION_KEY = "AGGREGATOR_TIPS_COUNT_SESSION"
    }
}
