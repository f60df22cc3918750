package testsection

import android.content.SharedPreferences

/** The test section's settings: a country code to use instead of the one of the user's address. */
class TestRepository(private val prefs: SharedPreferences) {
    fun isTestGeoEnabled(): Boolean = getTestGeo().isNotEmpty()

    fun getTestGeo(): String = prefs.getString(TEST_GEO_KEY, null).orEmpty()

    companion object {
        const val TEST_GEO_KEY = "TEST_GEO"
    }
}
