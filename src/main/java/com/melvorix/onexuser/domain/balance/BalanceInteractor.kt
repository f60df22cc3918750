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
}
