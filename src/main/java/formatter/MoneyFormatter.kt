/*
 * Formats amounts for display, optionally followed by a space and the currency symbol.
 */
package formatter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Money as the make-bet screens show it: up to two decimals, none when whole (100.0 -> "100"). */
object MoneyFormatter {
    /**
     * Locale.US keeps a dot separator on every device, and "0.##" drops trailing zeros; e.g. 12.50
     * gives "12.5".
     */
    fun formatMoney(value: Double): String = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(value)

    fun formatMoneyWithSymbol(value: Double, currencySymbol: String): String = "${formatMoney(value)} $currencySymbol"
}
