/*
 * Parses and formats bet numbers with a dot separator and two decimals, whatever the device
 * locale.
 */
package helpers

import java.util.Locale

/** Reads and writes the bet-sum field of the make-bet forms. */
class BetSumFieldHelper {
    /**
     * A comma is read as a dot, so "1,5" gives 1.5; null or unparseable text gives 0.0.
     */
    fun parseSum(text: CharSequence?): Double = text?.toString()?.replace(',', '.')?.toDoubleOrNull() ?: 0.0

    fun formatSum(sum: Double): String = String.format(Locale.US, "%.2f", sum)
}

/** Texts of a bet for the make-bet forms. */
class BetHelper {
    fun coefText(coef: Double): String = String.format(Locale.US, "%.2f", coef)
}
