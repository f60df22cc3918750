/*
 * Decides by set lookup whether a country code uses a trailing plus; the code is uppercased first,
 * so "sa" matches and "US" does not.
 */
package phoneformat

/** Phone-code display rules of the picker. */
object PickerFlags {
    // Countries whose numbers are written right to left show the plus after the dialling prefix.
    private val TRAILING_PLUS_CODES = setOf("AE", "BH", "DZ", "EG", "IQ", "IR", "JO", "KW", "LB", "LY", "MA", "OM", "QA", "SA", "SY", "TN", "YE")

    fun usesTrailingPlus(code: String): Boolean = code.uppercase() in TRAILING_PLUS_CODES
}
