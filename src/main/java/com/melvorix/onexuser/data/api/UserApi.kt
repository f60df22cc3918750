package com.melvorix.onexuser.data.api

import com.melvorix.onexuser.domain.profile.ProfileInfo
import com.melvorix.onexuser.domain.user.UserInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

/** The user endpoints of the product's server; the session token goes in the Authorization header. */
interface UserApi {
    @GET("user/info")
    fun getUser(@Header("Authorization") token: String): Single<UserInfo>

    @GET("user/profile")
    fun getProfile(@Header("Authorization") token: String): Single<ProfileInfo>

    @GET("user/balance")
    suspend fun getBalance(@Header("Authorization") token: String): BalanceResponse
}

class BalanceResponse(val balanceId: Long, val money: Double)
