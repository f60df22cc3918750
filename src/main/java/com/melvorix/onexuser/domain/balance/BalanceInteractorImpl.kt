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

/** The user's accounts as the server holds them, kept until a refresh; the first is the active one. */
class BalanceInteractorImpl(serviceGenerator: ServiceGenerator, private val tokenRefresher: TokenRefresher) : BalanceInteractor {
    private val api = serviceGenerator.getService(BalanceApi::class)
    @Volatile
    private var balances: List<Balance>? = null

    override suspend fun getBalances(): List<Balance> =
        balances ?: tokenRefresher.withToken { api.getBalances(it) }.also { balances = it }

    override suspend fun getActiveBalance(): Balance? = getBalances().firstOrNull()

    override fun getBalanceSingle(): Single<Balance> = rxSingle { getBalances().first() }

    override fun hasMultipleBalances(): Boolean = (balances?.size ?: 0) > 1

    /** NOW forgets the kept accounts, so the next read asks the server again. */
    override fun updateBalance(refreshType: RefreshType) {
        if (refreshType == RefreshType.NOW) balances = null
    }
}
