/*
 * Asks the server, using the token supplied by TokenRefresher, whether the user's play time limit
 * is spent. It throws TimeLimitExceededException when it is and returns normally otherwise.
 */
package finsecurity

import com.melvorix.onexuser.domain.managers.TokenRefresher
import org.melvorix.client1.features.main.data.MainServiceApi

/** Thrown when the user's play time limit is spent. */
class TimeLimitExceededException : RuntimeException("Time limit exceeded")

class CheckTimeLimitFinSecurityV2Scenario(private val api: MainServiceApi, private val tokenRefresher: TokenRefresher) {
    suspend operator fun invoke() {
        if (tokenRefresher.withToken { api.checkTimeLimits(it) }.limitExceeded) throw TimeLimitExceededException()
    }
}
