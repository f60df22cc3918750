/*
 * Reads the bet sum from a GameBetState passed in. Use cases built on the same instance see the
 * same mutable values.
 */
package org.melvorix.core.domain.usecases.bet

/** The bet sum the user set on a game screen (shared by a game's use cases). */
class GetBetSumUseCase(private val gameBetState: GameBetState) {
    operator fun invoke(): Double = gameBetState.betSum
}

/** What a game screen holds between the user's input and the round: bet sum and chosen bonus. */
class GameBetState {
    /**
     * Holds 0.0 until a caller sets it.
     */
    var betSum: Double = 0.0
    /**
     * Holds a GameBonus built with its defaults until a caller sets one.
     */
    var bonus: org.melvorix.games_section.api.models.GameBonus = org.melvorix.games_section.api.models.GameBonus()
}
