package useragreement

import com.melvorix.onexuser.domain.managers.TokenRefresher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.melvorix.client1.features.main.data.MainServiceApi

/** Whether the user must accept the user agreement, asked of the server, after a pause if [withDelay]. */
class IsNeedAgreementUserAgreementStreamUseCase(
    private val api: MainServiceApi,
    private val tokenRefresher: TokenRefresher,
    private val delayMs: Long = 3_000L,
) {
    operator fun invoke(withDelay: Boolean): Flow<Boolean> = flow {
        if (withDelay) delay(delayMs)
        emit(tokenRefresher.withToken { api.getAgreementStatus(it) }.needAgreement)
    }
}
