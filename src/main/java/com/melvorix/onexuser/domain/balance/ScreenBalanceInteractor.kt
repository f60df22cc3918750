/*
 * Remembers for each kind of screen which account it picked, and looks that account up in a fresh
 * server list on every read so that its money is current.
 */
package com.melvorix.onexuser.domain.balance

import com.melvorix.onexuser.domain.balance.model.Balance
import com.melvorix.onexuser.domain.balance.model.BalanceType
import com.melvorix.onexuser.domain.exceptions.BalanceNotExistException

/** The account that each kind of screen bets from: the active one, kept until the screen clears it. */
class ScreenBalanceInteractor(private val balanceInteractor: BalanceInteractor) {
    private val balances = HashMap<BalanceType, Balance>()

    suspend fun getBalance(type: BalanceType): Balance {
        // The remembered account is matched by id in the new list; if it no longer appears there,
        // the remembered copy is returned as is.
        balances[type]?.let { cached -> return balanceInteractor.getBalances().firstOrNull { it.id == cached.id } ?: cached }
        val balance = balanceInteractor.getActiveBalance() ?: throw BalanceNotExistException(-1L)
        balances[type] = balance
        return balance
    }

    suspend fun getBalanceId(type: BalanceType): Long = getBalance(type).id

    fun clearBalance(type: BalanceType) {
        balances.remove(type)
    }
}
