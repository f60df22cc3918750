/*
 * Fills every "()" in a template: whole parameters lose ".0" and others keep one decimal with a
 * dot, so 2.0 gives "2" and 1.5 gives "1.5".
 */
package markets

import java.util.Locale

/** Writes a market's name from its template: "()" stands for the bet's parameter. */
class MarketParser {
    fun parse(template: String, param: Double): String {
        val value = if (param % 1.0 == 0.0) param.toLong().toString() else String.format(Locale.US, "%.1f", param)
        return template.replace("()", value)
    }
}
