/*
 * Keeps the signed-in user's session in SharedPreferences and runs the user endpoints with its
 * token. UserSession listens to preference writes: a write to the token key publishes a new login
 * state, and a write to the registration key emits that flag. withToken is the one path by which
 * calls get the token. ProfileInteractorImpl uses it through TokenRefresher and caches the profile
 * it fetches.
 */
package com.melvorix.onexuser.data.user

import android.content.SharedPreferences
import com.melvorix.onexuser.domain.exceptions.NotAllowedLocationException
import com.melvorix.onexuser.domain.exceptions.UnauthorizedException
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.profile.Profile
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import com.melvorix.onexuser.domain.user.LoginState
import com.melvorix.onexuser.domain.user.UserInfo
import com.melvorix.onexuser.domain.user.UserInteractor
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Header

/** The user endpoints of the product's server; the session token goes in the Authorization header. */
interface UserApi {
    @GET("user/info")
    suspend fun getUser(@Header("Authorization") token: String): UserInfo

    @GET("user/profile")
    suspend fun getProfile(@Header("Authorization") token: String): Profile
}

/**
 * The user's session, kept in [prefs] under [TOKEN_KEY] and [USER_ID_KEY]: a login or logout that
 * writes them changes the login state. The server refuses a call as 401 (session over) or 403
 * (location not allowed).
 */
class UserSession(private val prefs: SharedPreferences, private val userApi: UserApi) : UserInteractor, TokenRefresher {
    /**
     * The first state comes from the token stored at construction and is marked restored, which
     * separates a session found at start from a later login.
     */
    private val loginState = MutableStateFlow(LoginState(isAuthorized(), restored = true))
    private val registrationEvents = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * Android holds a preference listener only weakly, so it is kept in a field for as long as the
     * session lives.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == TOKEN_KEY) loginState.value = LoginState(isAuthorized(), restored = false)
        if (key == REGISTRATION_KEY) registrationEvents.tryEmit(prefs.getBoolean(REGISTRATION_KEY, false))
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * A null token and an empty one both count as signed out.
     */
    override fun isAuthorized(): Boolean = !prefs.getString(TOKEN_KEY, null).isNullOrEmpty()

    override suspend fun getUserId(): Long = prefs.getLong(USER_ID_KEY, 0L)

    override fun observeLoginState(): Flow<LoginState> = loginState

    override fun observeRegistrationEvents(): Flow<Boolean> = registrationEvents

    override fun getUser(): Single<UserInfo> = rxSingle { withToken { userApi.getUser(it) } }

    /**
     * With no stored token it throws before the block runs, so the block never gets an empty
     * token. An HttpException with any code other than 401 or 403, such as 500, is rethrown
     * unchanged, and a failure that is not an HttpException passes through untouched.
     */
    override suspend fun <T> withToken(block: suspend (token: String) -> T): T {
        val token = prefs.getString(TOKEN_KEY, null)
        if (token.isNullOrEmpty()) throw UnauthorizedException()
        return try {
            block(token)
        } catch (error: HttpException) {
            throw when (error.code()) {
                401 -> UnauthorizedException()
                403 -> NotAllowedLocationException()
                else -> error
            }
        }
    }

    companion object {
        const val TOKEN_KEY = "USER_TOKEN"
        const val USER_ID_KEY = "USER_ID"
        const val REGISTRATION_KEY = "REGISTRATION_REQUESTED"
    }
}

/** The user's profile from the server, kept until it is asked for again with force. */
class ProfileInteractorImpl(private val tokenRefresher: TokenRefresher, private val userApi: UserApi) : ProfileInteractor {
    @Volatile
    private var cached: Profile? = null

    override suspend fun getProfile(forceUpdate: Boolean): Profile {
        // Because cached starts null, the first call always goes to the server; later calls return
        // the copy unless forceUpdate is true.
        cached?.takeIf { !forceUpdate }?.let { return it }
        return tokenRefresher.withToken { userApi.getProfile(it) }.also { cached = it }
    }

    /**
     * The Rx path always forces a fetch, which also refreshes the cache.
     */
    override fun getProfileSingle(): Single<Profile> = rxSingle { getProfile(true) }
}
