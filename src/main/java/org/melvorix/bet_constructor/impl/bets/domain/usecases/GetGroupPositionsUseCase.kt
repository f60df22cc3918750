/*
 * Reads the stored map from group id to position out of the repository and returns it unchanged.
 */
package org.melvorix.bet_constructor.impl.bets.domain.usecases

import betrepository.BetConstructorRepository
import java.util.HashMap

class GetGroupPositionsUseCase(
    private val betConstructorRepository: BetConstructorRepository
) {

    fun getGroupPositions(): HashMap<Long, Int> {
        return betConstructorRepository.getGroupPositions()
    }

}
