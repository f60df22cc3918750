/*
 * Posts one SendCodeRequest of target and purpose, then returns the response's token and guid as a
 * TemporaryToken paired with its seconds; service errors propagate to the caller.
 */
package org.melvorix.domain.security.usecases

import com.melvorix.onexuser.domain.models.TemporaryToken
import com.melvorix.security.impl.data.SecurityService
import com.melvorix.security.impl.data.SendCodeRequest

/** Has the server send a confirmation code to [target]; gives the token to check it with and the seconds it lasts. */
class SendSmsUseCase(private val service: SecurityService) {
    suspend operator fun invoke(target: String, purpose: String): Pair<TemporaryToken, Int> =
        service.sendCode(SendCodeRequest(target, purpose)).let { TemporaryToken(token = it.token, guid = it.guid) to it.seconds }
}
