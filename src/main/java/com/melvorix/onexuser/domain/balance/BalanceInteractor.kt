/*
 * Fetches the user's accounts from Account/Balances through TokenRefresher, so a missing or
 * refused session surfaces as its exceptions. Every method here asks the server again and derives
 * its answer from the list it gets back.
 */
package com.melvorix.onexuser.domain.balance

import com.melvorix.onexuser.domain.balance.model.Balance
import com.melvorix.onexuser.domain.balance.model.RefreshType
import com.melvorix.onexuser.domain.managers.TokenRefresher
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import network.ServiceGenerator
import retrofit2.http.GET
import retrofit2.http.Header

interface BalanceApi {
    @GET("Account/Balances")
    suspend fun getBalances(@Header("Authorization") auth: String): List<Balance>
}

/** The user's accounts, as the server holds them; the first one is the active account. */
class BalanceInteractor(serviceGenerator: ServiceGenerator, private val tokenRefresher: TokenRefresher) {
    private val api = serviceGenerator.getService(BalanceApi::class)

    suspend fun getBalances(): List<Balance> = tokenRefresher.withToken { api.getBalances(it) }

    /**
     * Null when the server returns an empty list.
     */
    suspend fun getActiveBalance(): Balance? = getBalances().firstOrNull()

    /**
     * first() fails the Single with NoSuchElementException on an empty list, where
     * getActiveBalance would give null.
     */
    fun getBalanceSingle(): Single<Balance> = rxSingle { getBalances().first() }

    /**
     * For example, two accounts give true and one gives false.
     */
    suspend fun hasMultipleBalances(): Boolean = getBalances().size > 1

    /** Asks the server for the accounts again and gives them; nothing keeps them, each reader asks the server itself. */
    suspend fun updateBalance(refreshType: RefreshType): List<Balance> = getBalances()
}
