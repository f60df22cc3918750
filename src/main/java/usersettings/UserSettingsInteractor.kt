package usersettings

import android.content.SharedPreferences

/** The user's make-bet settings: auto max and a default bet sum (0 when none is set). */
class UserSettingsInteractor(private val prefs: SharedPreferences) {
    fun isAutoMaxEnabled(): Boolean = prefs.getBoolean(AUTO_MAX, false)

    fun getDefaultBetSum(): Double = prefs.getFloat(DEFAULT_BET_SUM, 0f).toDouble()

    fun setDefaultBetSum(sum: Double) = prefs.edit().putFloat(DEFAULT_BET_SUM, sum.toFloat()).apply()

    private companion object {
        const val AUTO_MAX = "auto_max"
        const val DEFAULT_BET_SUM = "default_bet_sum"
    }
}
