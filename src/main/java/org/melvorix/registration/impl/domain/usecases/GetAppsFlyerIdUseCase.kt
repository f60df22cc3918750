/* Stand-in for the attribution SDK (not in this build): the install id it would give, made once and kept. */
package org.melvorix.registration.impl.domain.usecases

import android.content.SharedPreferences
import java.util.UUID

/** The install's attribution id: made once and kept, as the attribution SDK (not in this build) would. */
class GetAppsFlyerIdUseCase(private val preferences: SharedPreferences) {
    fun execute(): String = preferences.getString(KEY, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY, it).apply() }

    companion object {
        const val KEY = "attribution_id"
    }
}
