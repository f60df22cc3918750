/*
 * Reports whether the coefficient view is expanded by reading the flag straight from the
 * preferences repository.
 */
package org.melvorix.bet_constructor.impl.bets.domain.usecases

import coefview.CoefViewPrefsRepository

class IsCoefViewExpandedUseCase(private val coefViewPrefsRepository: CoefViewPrefsRepository) {

    fun isCoefViewExpanded(): Boolean {
        return coefViewPrefsRepository.isCoefViewExpanded()
    }
}
