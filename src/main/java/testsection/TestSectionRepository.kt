/*
 * Reads the test switches from preferences on every call, with nothing cached, so a value stored
 * there applies from the next call.
 */
package testsection

import android.content.SharedPreferences
import testing.TestRepository

/** The test section's switches, kept in [prefs]: a country code to use instead of the one of the user's address. */
class TestSectionRepository(private val prefs: SharedPreferences) : TestRepository {
    /**
     * Test location counts as on whenever a non-empty country code is stored. A missing key reads
     * as an empty string, which means off.
     */
    override fun isTestGeoEnabled(): Boolean = getTestGeo().isNotEmpty()

    override fun getTestGeo(): String = prefs.getString(TEST_GEO_KEY, null).orEmpty()

    override fun valueWithExtendedBonus(): Boolean = prefs.getBoolean(EXTENDED_BONUS_KEY, false)

    companion object {
        const val TEST_GEO_KEY = "TEST_GEO"
        const val EXTENDED_BONUS_KEY = "TEST_EXTENDED_BONUS"
    }
}
