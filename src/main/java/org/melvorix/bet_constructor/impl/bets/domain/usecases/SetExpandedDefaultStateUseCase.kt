/*
 * Stores the default expanded flag in the repository, passing the given Boolean through unchanged
 * and checking nothing.
 */
package org.melvorix.bet_constructor.impl.bets.domain.usecases

import betrepository.BetConstructorRepository

class SetExpandedDefaultStateUseCase(
    private val betConstructorRepository: BetConstructorRepository
) {

    fun setExpandedDefaultState(expandedDefaultState: Boolean) {
        betConstructorRepository.setExpandedDefaultState(expandedDefaultState = expandedDefaultState)
    }

}
