/*
 * Returns the bet groups the repository holds as they are, without fetching, sorting or changing
 * them.
 */
package org.melvorix.bet_constructor.impl.bets.domain.usecases

import betgroup.BetZipGroup
import betrepository.BetConstructorRepository

class GetBetsUseCase(private val betConstructorRepository: BetConstructorRepository) {

    fun getBets(): List<BetZipGroup> {
        return betConstructorRepository.getBets()
    }
}
