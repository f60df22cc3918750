/*
 * Records the position of one bet group, by its id, in the repository, passing both values through
 * with no range check.
 */
package org.melvorix.bet_constructor.impl.bets.domain.usecases

import betrepository.BetConstructorRepository

class SetGroupPositionUseCase(
    private val betConstructorRepository: BetConstructorRepository
) {

    fun setGroupPosition(
        groupId: Long,
        position: Int,
    ) {
        betConstructorRepository.setGroupPosition(groupId = groupId, position = position)
    }

}
