/*
 * Models one round of a bet mini-game.
 */
package betgame

/** Outcome of one bet of a bet mini-game. */
data class BetResult(val winSum: Double, val newBalance: Double, val accountId: Long, val gameResult: GameResult)

/** The drawn values of a round and whether the user's choice won. */
data class GameResult(val values: List<Int>, val win: Boolean) {
    companion object {
        /**
         * No drawn values and not a win.
         */
        val EMPTY = GameResult(emptyList(), false)
    }
}
