/*
 * Saves one BetModel through the repository and suspends until the repository's save finishes,
 * adding no checks of its own.
 */
package org.melvorix.bet_constructor.impl.bets.domain.usecases

import betrepository.BetConstructorRepository
import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel

class SaveBetUseCase(
    private val betConstructorRepository: BetConstructorRepository
) {

    suspend fun saveBet(betModel: BetModel) {
        betConstructorRepository.saveBet(betModel = betModel)
    }

}
