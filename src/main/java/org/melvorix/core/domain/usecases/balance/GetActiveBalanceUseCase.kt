/*
 * Delegates to BalanceInteractor.getActiveBalance as a suspend call and returns its result
 * unchanged, null included.
 */
package org.melvorix.core.domain.usecases.balance

import com.melvorix.onexuser.domain.balance.BalanceInteractor
import com.melvorix.onexuser.domain.balance.model.Balance

/** The account the games play from: the last one chosen, or null when the user has none. */
class GetActiveBalanceUseCase(private val balanceInteractor: BalanceInteractor) {
    suspend operator fun invoke(): Balance? = balanceInteractor.getActiveBalance()
}
