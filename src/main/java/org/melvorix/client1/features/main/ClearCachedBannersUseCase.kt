/*
 * Clearing the preferences file named by BANNERS_CACHE removes every key in it. apply writes to
 * disk in the background, so invoke returns at once.
 */
package org.melvorix.client1.features.main

import android.content.Context

/** Drops the banners cached for the previous user. */
class ClearCachedBannersUseCase(private val context: Context) {
    operator fun invoke() {
        context.getSharedPreferences(BANNERS_CACHE, Context.MODE_PRIVATE).edit().clear().apply()
    }

    companion object {
        const val BANNERS_CACHE = "banners_cache"
    }
}
