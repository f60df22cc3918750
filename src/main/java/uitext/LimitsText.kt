package uitext

/** The "min … max" line under an input. */
data class LimitsText(val minText: String, val maxText: String)
