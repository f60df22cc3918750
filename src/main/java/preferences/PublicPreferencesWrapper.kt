/*
 * Passes boolean reads and writes to SharedPreferences; apply() updates memory at once and writes
 * to disk later.
 */
package preferences

import android.content.SharedPreferences

/** The app's preferences that the user sets. */
class PublicPreferencesWrapper(private val prefs: SharedPreferences) {
    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
