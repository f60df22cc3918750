/*
 * Stores the app start time as a string under APP_START_TIME_KEY. apply() writes asynchronously
 * and replaces any earlier value.
 */
package settings

import android.content.SharedPreferences

class SettingsPrefsRepository(private val prefs: SharedPreferences) {
    fun saveAppStartTime(time: String) {
        prefs.edit().putString(APP_START_TIME_KEY, time).apply()
    }

    companion object {
        const val APP_START_TIME_KEY = "APP_START_TIME"
    }
}
