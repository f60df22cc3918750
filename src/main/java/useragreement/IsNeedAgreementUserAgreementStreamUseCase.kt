package useragreement

import com.melvorix.onexuser.domain.user.UserInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.melvorix.client1.features.main.data.MainServiceApi

/** Whether the user must accept the user agreement, asked of the server, after a pause if [withDelay]. */
class IsNeedAgreementUserAgreementStreamUseCase(
    private val api: MainServiceApi,
    private val userInteractor: UserInteractor,
    private val delayMs: Long = 3_000L,
) {
    operator fun invoke(withDelay: Boolean): Flow<Boolean> = flow {
        if (withDelay) delay(delayMs)
        emit(api.getAgreementStatus(userInteractor.getToken()).needAgreement)
    }
}
