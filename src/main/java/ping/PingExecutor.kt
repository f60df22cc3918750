/*
 * Pings at once, then waits intervalMs between pings, until stop() clears the flag or the
 * coroutine is cancelled; a stop() during a wait takes effect when it ends.
 */
package ping

import com.melvorix.onexuser.domain.managers.TokenRefresher
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import org.melvorix.client1.features.main.data.MainServiceApi

/** Pings the server every [intervalMs] with the clock difference, until stopped. */
class PingExecutor(
    private val api: MainServiceApi,
    private val tokenRefresher: TokenRefresher,
    private val intervalMs: Long = 60_000L,
) {
    /**
     * Volatile so a stop() from another thread is seen by the loop.
     */
    @Volatile
    private var running = false

    suspend fun execute(timeDiff: Long) {
        running = true
        while (running && coroutineContext.isActive) {
            tokenRefresher.withToken { api.ping(it, timeDiff) }.close()
            delay(intervalMs)
        }
    }

    fun stop() {
        running = false
    }
}
