package coefview

import android.content.Context
import org.melvorix.coef_type.api.domain.models.EnCoefView

/** The user's choice of how odds are written, kept in the app's preferences. */
class CoefViewPrefsRepository(context: Context) {
    private val prefs = context.getSharedPreferences("coef_view", Context.MODE_PRIVATE)

    fun getCoefViewPrefs(): EnCoefView =
        EnCoefView.entries.find { it.id == prefs.getInt(KEY, EnCoefView.DEC.id) } ?: EnCoefView.DEC

    private companion object {
        const val KEY = "coef_view_type"
    }
}
