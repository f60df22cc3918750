/*
 * Holds one Apple Fortune round, with a blank instance for when there is none.
 */
package models

/**
 * An Apple Fortune game: one row (step) after another the user picks a column; an apple goes on,
 * a worm ends the game. gameState: 0 none, 1 active, 2 lost, 3 won (taken).
 */
data class AppleFortuneGameModel(
    val gameId: String,
    val accountId: Long,
    val betSum: Double,
    val actionStep: Int,
    val gameState: Int,
    val coefficients: List<Double>,
    val openedColumns: List<Int>,
    val winSum: Double,
    val newBalance: Double,
) {
    companion object {
        /**
         * All zeros and empties, so a response with every field null maps to a model equal to this
         * one.
         */
        val EMPTY = AppleFortuneGameModel("", 0L, 0.0, 0, 0, emptyList(), emptyList(), 0.0, 0.0)
    }
}
