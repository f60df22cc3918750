package com.melvorix.onexuser.domain.managers

import java.util.UUID

/**
 * Hands the session token to the calls that need one. The sign-in service is not part of this
 * app: the session is a token made once per run, by which the server stand-in knows the user.
 */
class TokenRefresher {
    private val token: String = "Bearer " + UUID.randomUUID()

    suspend fun <T> withToken(block: suspend (token: String) -> T): T = block(token)
}
