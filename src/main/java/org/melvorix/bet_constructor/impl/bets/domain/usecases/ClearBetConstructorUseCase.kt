/*
 * Clears the bet constructor by passing the request straight to the repository, with no checks.
 */
package org.melvorix.bet_constructor.impl.bets.domain.usecases

import betrepository.BetConstructorRepository

class ClearBetConstructorUseCase(private val betConstructorRepository: BetConstructorRepository) {

    fun clearBetConstructor() {
        betConstructorRepository.clearBetConstructor()
    }
}
