package com.melvorix.onexuser.domain.managers

import java.util.UUID

/**
 * The session token for the games and line calls. The sign-in service is not part of this app:
 * the session is a token made once per run, by which the server stand-in knows the user.
 */
class SessionTokenRefresher : TokenRefresher {
    private val token: String = "Bearer " + UUID.randomUUID()

    override suspend fun <T> withToken(block: suspend (token: String) -> T): T = block(token)
}
