/*
 * Suspends until the balance interactor's RxJava Single emits, then returns that balance; if the
 * Single fails, await throws its error here.
 */
package org.melvorix.bet_constructor.impl.bets.domain.usecases

import com.melvorix.onexuser.domain.balance.BalanceInteractor
import com.melvorix.onexuser.domain.balance.model.Balance
import kotlinx.coroutines.rx2.await

class GetLastBalanceScenario(
    private val balanceInteractor: BalanceInteractor
) {

    suspend fun getLastBalance(): Balance {
        return balanceInteractor.getBalanceSingle().await()
    }

}
