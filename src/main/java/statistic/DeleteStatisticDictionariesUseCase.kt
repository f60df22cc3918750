/*
 * Clears every entry of the private "statistic_dictionaries" preferences file with commit, which
 * writes synchronously, so the clear is finished when invoke returns.
 */
package statistic

import android.content.Context

/** Drops the statistic dictionaries kept on the device, so they are loaded afresh. */
class DeleteStatisticDictionariesUseCase(private val context: Context) {
    suspend operator fun invoke() {
        context.getSharedPreferences(DICTIONARIES, Context.MODE_PRIVATE).edit().clear().commit()
    }

    companion object {
        const val DICTIONARIES = "statistic_dictionaries"
    }
}
