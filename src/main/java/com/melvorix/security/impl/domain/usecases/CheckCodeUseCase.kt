/*
 * Runs the same server check as CheckSentCodeUseCase but keeps only the success flag and drops the
 * server's message.
 */
package com.melvorix.security.impl.domain.usecases

import com.melvorix.onexuser.domain.models.TemporaryToken
import com.melvorix.security.impl.data.CheckCodeRequest
import com.melvorix.security.impl.data.SecurityService

/** Whether the server accepts [code] for the step of [token]. */
class CheckCodeUseCase(private val service: SecurityService) {
    suspend operator fun invoke(token: TemporaryToken, code: String): Boolean =
        service.checkCode(CheckCodeRequest(token.guid, token.token, code)).success
}
