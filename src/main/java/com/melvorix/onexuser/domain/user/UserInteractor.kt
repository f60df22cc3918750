package com.melvorix.onexuser.domain.user

import android.content.SharedPreferences
import com.melvorix.onexuser.data.api.UserApi
import com.melvorix.onexuser.domain.exceptions.NotAllowedLocationException
import com.melvorix.onexuser.domain.exceptions.UnauthorizedException
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.HttpException

class UserInfo(val userId: Long, val userProfit: Double)

/** [restored] when the session was already there at the app's start, not a fresh login. */
data class LoginState(val loggedIn: Boolean, val restored: Boolean)

/**
 * The user's session, kept in [prefs] under [TOKEN_KEY] and [USER_ID_KEY]: a login or logout that
 * writes them changes the login state.
 */
class UserInteractor(private val prefs: SharedPreferences, private val userApi: UserApi) {
    private val loginState = MutableStateFlow(LoginState(isAuthorized(), restored = true))
    private val registrationEvents = MutableSharedFlow<Boolean>(replay = 1)
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == TOKEN_KEY) loginState.value = LoginState(isAuthorized(), restored = false)
        if (key == REGISTRATION_KEY) registrationEvents.tryEmit(prefs.getBoolean(REGISTRATION_KEY, false))
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    fun isAuthorized(): Boolean = !prefs.getString(TOKEN_KEY, null).isNullOrEmpty()

    fun getUserId(): Long = prefs.getLong(USER_ID_KEY, 0L)

    fun getToken(): String = prefs.getString(TOKEN_KEY, null).orEmpty()

    fun observeLoginState(): Flow<LoginState> = loginState

    fun observeRegistrationEvents(): Flow<Boolean> = registrationEvents

    fun getUser(): Single<UserInfo> =
        if (isAuthorized()) rxSingle { serverCall { userApi.getUser(getToken()) } } else Single.error(UnauthorizedException())

    companion object {
        /** The server's refusals as the app's errors: 401 an ended session, 403 a refused location. */
        suspend fun <T> serverCall(call: suspend () -> T): T = try {
            call()
        } catch (error: HttpException) {
            throw when (error.code()) {
                401 -> UnauthorizedException()
                403 -> NotAllowedLocationException()
                else -> error
            }
        }


        const val TOKEN_KEY = "USER_TOKEN"
        const val USER_ID_KEY = "USER_ID"
        const val REGISTRATION_KEY = "REGISTRATION_REQUESTED"
    }
}
