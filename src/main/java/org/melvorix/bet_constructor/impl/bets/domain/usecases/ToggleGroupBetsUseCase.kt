/*
 * Flips the expanded state of bet groups with a given id and writes the whole list back to the
 * repository.
 */
package org.melvorix.bet_constructor.impl.bets.domain.usecases

import betgroup.BetZipGroup
import betrepository.BetConstructorRepository

class ToggleGroupBetsUseCase(
    private val betConstructorRepository: BetConstructorRepository
) {
    /**
     * Every group sharing the id is flipped and the rest stay as they are; an unknown id saves and
     * returns the list unchanged.
     */
    fun toggleGroupBets(groupId: Long): List<BetZipGroup> {
        return betConstructorRepository.getBets().map { bet ->
            if (bet.groupId == groupId) {
                bet.copy(expanded = !bet.expanded)
            } else {
                bet
            }
        }.also { bets -> betConstructorRepository.saveBets(bets = bets) }
    }
}
