/*
 * Sends a code through SecurityService and repackages the server's reply for callers.
 */
package com.melvorix.onexuser.domain.usecases

import com.melvorix.onexuser.domain.models.TemporaryToken
import com.melvorix.security.impl.data.SecurityService
import com.melvorix.security.impl.data.SendCodeRequest

/** Has the server send (or send again) a confirmation code to an email or phone; gives its token and lifetime. */
class SendOrResendCodeUseCase(private val service: SecurityService) {
    suspend operator fun invoke(target: String, purpose: String): Pair<TemporaryToken, Int> =
        service.sendCode(SendCodeRequest(target, purpose)).let { TemporaryToken(token = it.token, guid = it.guid) to it.seconds }
}
