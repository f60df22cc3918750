package finsecurity

import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.client1.features.main.data.MainServiceApi

/** Thrown when the user's play time limit is spent. */
class TimeLimitExceededException : RuntimeException("Time limit exceeded")

class CheckTimeLimitFinSecurityV2Scenario(private val api: MainServiceApi, private val userInteractor: UserInteractor) {
    suspend operator fun invoke() {
        if (api.checkTimeLimits(userInteractor.getToken()).limitExceeded) throw TimeLimitExceededException()
    }
}
