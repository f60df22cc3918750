package com.melvorix.onexuser.data.api

import com.melvorix.onexuser.domain.profile.ProfileInfo
import com.melvorix.onexuser.domain.user.UserInfo
import retrofit2.http.GET
import retrofit2.http.Header

/** The user endpoints of the product's server; the session token goes in the Authorization header. */
interface UserApi {
    @GET("user/info")
    suspend fun getUser(@Header("Authorization") token: String): UserInfo

    @GET("user/profile")
    suspend fun getProfile(@Header("Authorization") token: String): ProfileInfo

    @GET("user/balance")
    suspend fun getBalance(@Header("Authorization") token: String): BalanceResponse
}

class BalanceResponse(val balanceId: Long, val money: Double)
