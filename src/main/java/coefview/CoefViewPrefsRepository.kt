/*
 * Reads the user's coefficient display settings from SharedPreferences, matching the stored number
 * under COEF_VIEW against the EnCoefView ids; getBalance gives the same view as getCoefViewPrefs.
 */
package coefview

import android.content.SharedPreferences

/** How coefficients are written: decimal, English (fractional) or American. */
enum class EnCoefView(val id: Long) { DEC(1L), ENG(2L), US(3L) }

/** The user's coefficient display settings. */
interface CoefViewPrefsRepository {
    fun getCoefViewPrefs(): EnCoefView

    /** The view that the bets of the user's balance (bet) screens are priced in. */
    fun getBalance(): EnCoefView

    fun isCoefViewExpanded(): Boolean
}

class CoefViewPrefsRepositoryImpl(private val preferences: SharedPreferences) : CoefViewPrefsRepository {
    /**
     * An absent key reads as DEC's id 1, and a stored id that matches no entry, such as 4, also
     * falls back to DEC.
     */
    override fun getCoefViewPrefs(): EnCoefView =
        EnCoefView.entries.firstOrNull { it.id == preferences.getLong(COEF_VIEW, EnCoefView.DEC.id) } ?: EnCoefView.DEC

    override fun getBalance(): EnCoefView = getCoefViewPrefs()

    /**
     * An absent key counts as expanded.
     */
    override fun isCoefViewExpanded(): Boolean = preferences.getBoolean(COEF_VIEW_EXPANDED, true)

    companion object {
        const val COEF_VIEW = "coef_view"
        const val COEF_VIEW_EXPANDED = "coef_view_expanded"
    }
}
