package ping

import com.melvorix.onexuser.domain.user.UserInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import org.melvorix.client1.features.main.data.MainServiceApi

/** Pings the server every [intervalMs] with the clock difference, until stopped. */
class PingExecutor(
    private val api: MainServiceApi,
    private val userInteractor: UserInteractor,
    private val intervalMs: Long = 60_000L,
) {
    @Volatile
    private var running = false

    suspend fun execute(timeDiff: Long) {
        running = true
        while (running && coroutineContext.isActive) {
            api.ping(userInteractor.getToken(), timeDiff).close()
            delay(intervalMs)
        }
    }

    fun stop() {
        running = false
    }
}
