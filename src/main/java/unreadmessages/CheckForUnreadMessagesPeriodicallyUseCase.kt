package unreadmessages

import com.melvorix.onexuser.domain.managers.TokenRefresher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.melvorix.client1.features.main.data.MainServiceApi

/** Whether the consultant chat has unread messages, asked again every [interval] ms. */
class CheckForUnreadMessagesPeriodicallyUseCase(private val api: MainServiceApi, private val tokenRefresher: TokenRefresher) {
    operator fun invoke(hasConsultantChat: Boolean, interval: Long): Flow<Boolean> =
        if (!hasConsultantChat) {
            flowOf(false)
        } else {
            flow {
                while (true) {
                    emit(tokenRefresher.withToken { api.getUnreadMessages(it) }.count > 0)
                    delay(interval)
                }
            }
        }
}
