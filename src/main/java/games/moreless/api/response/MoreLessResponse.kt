package games.moreless.api.response

/** A MoreLess round: the shown numbers, the state, coefficients and balance. */
data class MoreLessResponse(
    val gameId: String,
    val numbers: List<Int>,
    val actionNumber: Int,
    val gameStatus: Int,
    val coefficients: List<Double>,
    val betSum: Double,
    val winSum: Double,
    val newBalance: Double,
    val accountId: Long,
)
