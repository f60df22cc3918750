/*
 * Formats a date with a new SimpleDateFormat on each call, so no formatter instance is shared
 * between calls.
 */
package formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun format(date: Date, pattern: String, locale: Locale): String = SimpleDateFormat(pattern, locale).format(date)
}
