package taxstatus

/** Whether bets are taxed here: always ([isTaxEnabled]) or only under conditions ([isTaxConditional]). */
data class TaxStatusModel(
    val isTaxEnabled: Boolean = false,
    val isTaxConditional: Boolean = false,
)
