/*
 * Holds the models and interface for the signed-in user. UserSession implements the interface,
 * publishing a LoginState on each token change and the registration flag on each write of its key.
 */
package com.melvorix.onexuser.domain.user

import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/** Whether a user is signed in now; [restored] when the session was there already at the app's start. */
data class LoginState(val loggedIn: Boolean, val restored: Boolean = false)

/** The signed-in user: the id and the balance won or lost over time. */
data class UserInfo(val userId: Long, val userProfit: Double)

/** The signed-in user and the sign-in and registration events. */
interface UserInteractor {
    fun isAuthorized(): Boolean

    suspend fun getUserId(): Long

    /**
     * In UserSession this goes through withToken, so without a stored token it fails with
     * UnauthorizedException.
     */
    fun getUser(): Single<UserInfo>

    fun observeLoginState(): Flow<LoginState>

    /** True each time a registration finishes. */
    fun observeRegistrationEvents(): Flow<Boolean>
}
