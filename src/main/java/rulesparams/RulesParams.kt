package rulesparams

/** Which rules page to show: its id, the values that fill it, and its own url if it has one. */
data class RulesParams(
    val ruleId: String,
    val map: Map<String, String> = emptyMap(),
    val url: String = "",
)
