/*
 * EMPTY has no fields, zero sums and account 0, and reset in the repository puts this value back.
 */
package scratchcardmodels

/** One played scratch card: its nine fields, the win and the balance after it. */
data class ScratchCardGameResult(
    val fields: List<Int>,
    val winSum: Double,
    val betSum: Double,
    val newBalance: Double,
    val accountId: Long,
) {
    companion object {
        val EMPTY = ScratchCardGameResult(emptyList(), 0.0, 0.0, 0.0, 0L)
    }
}
