/*
 * Checks a code the user typed against the one the server sent. It hands the token's guid and
 * token on unchanged and returns the server's whole result, message included, not only the flag.
 */
package com.melvorix.onexuser.domain.usecases

import com.melvorix.onexuser.domain.models.TemporaryToken
import com.melvorix.security.impl.data.CheckCodeRequest
import com.melvorix.security.impl.data.ResultResponse
import com.melvorix.security.impl.data.SecurityService

/** The server's answer to [code] for the code sent with [token]: accepted or not, and its message. */
class CheckSentCodeUseCase(private val service: SecurityService) {
    suspend operator fun invoke(token: TemporaryToken, code: String): ResultResponse =
        service.checkCode(CheckCodeRequest(token.guid, token.token, code))
}
