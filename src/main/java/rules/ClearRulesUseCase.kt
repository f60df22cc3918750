/*
 * Empties the private shared-preferences file RULES_CACHE. apply() writes the change in the
 * background, so the call returns at once.
 */
package rules

import android.content.Context

/** Drops the rules cached for the previous user. */
class ClearRulesUseCase(private val context: Context) {
    operator fun invoke() {
        context.getSharedPreferences(RULES_CACHE, Context.MODE_PRIVATE).edit().clear().apply()
    }

    companion object {
        const val RULES_CACHE = "rules_cache"
    }
}
