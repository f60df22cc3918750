package com.melvorix.onexuser.domain.balance

import com.melvorix.onexuser.domain.balance.model.Balance
import com.melvorix.onexuser.domain.balance.model.RefreshType
import io.reactivex.Single

/** The user's accounts. */
interface BalanceInteractor {
    /** The account in use. */
    fun getBalanceSingle(): Single<Balance>

    fun hasMultipleBalances(): Boolean

    fun updateBalance(refreshType: RefreshType)

    suspend fun getBalances(): List<Balance>

    /** The account the games and single bets are made from; null when the user has none. */
    suspend fun getActiveBalance(): Balance?
}
