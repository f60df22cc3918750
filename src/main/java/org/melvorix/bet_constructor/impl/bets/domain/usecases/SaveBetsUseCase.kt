/*
 * Stores a whole list of bet groups by handing it to the repository unchanged, without suspending.
 */
package org.melvorix.bet_constructor.impl.bets.domain.usecases

import betgroup.BetZipGroup
import betrepository.BetConstructorRepository

class SaveBetsUseCase(private val betConstructorRepository: BetConstructorRepository) {
    fun saveBets(bets: List<BetZipGroup>) {
        betConstructorRepository.saveBets(bets)
    }
}
