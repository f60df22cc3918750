/*
 * Writes default bet settings to shared preferences once; the presence of the quick bet sum key
 * marks them as written.
 */
package betsettings

import android.content.SharedPreferences

/** The default bet settings: the quick bet sum and whether coefficient changes are accepted. */
class BetSettings(val quickBetSum: Double = 10.0, val acceptAnyCoefChange: Boolean = false)

class BetSettingsInteractor(private val prefs: SharedPreferences) {
    /**
     * Only the sum key is checked, so a single setDefaults call is enough to count as initialized.
     */
    fun isInitialized(): Boolean = prefs.contains(QUICK_BET_SUM)

    fun setDefaults(settings: BetSettings) {
        // The sum is stored as a Float, so Double precision beyond that is lost, and apply()
        // writes asynchronously.
        prefs.edit()
            .putFloat(QUICK_BET_SUM, settings.quickBetSum.toFloat())
            .putBoolean(ACCEPT_ANY_COEF_CHANGE, settings.acceptAnyCoefChange)
            .apply()
    }

    private companion object {
        const val QUICK_BET_SUM = "QUICK_BET_SUM"
        const val ACCEPT_ANY_COEF_CHANGE = "ACCEPT_ANY_COEF_CHANGE"
    }
}
