/*
 * UserSession implements it, and the profile and balance fetches go through it.
 */
package com.melvorix.onexuser.domain.managers

/** Runs a server call with the signed-in user's current token. */
interface TokenRefresher {
    suspend fun <T> withToken(block: suspend (token: String) -> T): T
}
