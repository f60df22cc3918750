/*
 * Returns the bonus currently held in the shared GameBetState, read anew on each call.
 */
package org.melvorix.core.domain.usecases.bonus

import org.melvorix.core.domain.usecases.bet.GameBetState
import org.melvorix.games_section.api.models.GameBonus

class GetBonusUseCase(private val gameBetState: GameBetState) {
    operator fun invoke(): GameBonus = gameBetState.bonus
}
