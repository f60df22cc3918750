package com.melvorix.onexuser.domain.balance

import com.melvorix.onexuser.data.api.BalanceResponse
import com.melvorix.onexuser.data.api.UserApi
import com.melvorix.onexuser.domain.balance.model.RefreshType
import com.melvorix.onexuser.domain.user.UserInteractor
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's balance, refreshed from the server. */
class BalanceInteractor(private val userInteractor: UserInteractor, private val userApi: UserApi) {
    private val balance = MutableStateFlow<BalanceResponse?>(null)

    suspend fun updateBalance(refreshType: RefreshType) {
        if (!userInteractor.isAuthorized()) return
        balance.value = userApi.getBalance(userInteractor.getToken())
    }
}
