/*
 * Wipes the private shared-preferences file that holds casino cache data, writing asynchronously
 * through apply.
 */
package casino

import android.content.Context

class CasinoFeature(private val context: Context) {
    /** Drops the casino data cached for the previous user. */
    fun clearCache() {
        context.getSharedPreferences(CASINO_CACHE, Context.MODE_PRIVATE).edit().clear().apply()
    }

    companion object {
        const val CASINO_CACHE = "casino_cache"
    }
}
