/*
 * Holds the user's country and the currencies offered there, both as plain values and as
 * selectable list rows.
 */
package geodata

import com.melvorix.onexuser.domain.repositories.CurrencyInfo

/** The country that the user's address is in. */
data class GeoIpData(val countryCode: String, val countryId: Int)

/** A currency offered in a country; [top] ones are listed first. */
data class CutCurrency(val currencyId: Long, val top: Boolean)

/**
 * A currency with its details, its top flag and whether it is selected.
 */
data class CurrencyChoice(val currencyInfo: CurrencyInfo, val top: Boolean, val checked: Boolean)
