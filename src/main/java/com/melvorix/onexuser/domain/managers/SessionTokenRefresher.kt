package com.melvorix.onexuser.domain.managers

import com.melvorix.onexuser.data.user.UserSession
import java.util.UUID

/**
 * The session token for the games and line calls: the session of the user who signed in through
 * the app; until then, the sign-in service's stand-in session, a token made once per run by which
 * the server stand-in knows the user.
 */
class SessionTokenRefresher(private val userSession: UserSession) : TokenRefresher {
    private val token: String = "Bearer " + UUID.randomUUID()

    override suspend fun <T> withToken(block: suspend (token: String) -> T): T =
        if (userSession.isAuthorized()) userSession.withToken(block) else block(token)
}
