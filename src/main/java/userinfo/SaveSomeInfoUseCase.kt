package userinfo

import android.content.SharedPreferences

/** Keeps the user's country and currency for the screens that need them without a profile. */
class SaveSomeInfoUseCase(private val prefs: SharedPreferences) {
    operator fun invoke(countryId: String, currencyId: Long) {
        prefs.edit().putString(COUNTRY_ID_KEY, countryId).putLong(CURRENCY_ID_KEY, currencyId).apply()
    }

    companion object {
        const val COUNTRY_ID_KEY = "USER_COUNTRY_ID"
        const val CURRENCY_ID_KEY = "USER_CURRENCY_ID"
    }
}
