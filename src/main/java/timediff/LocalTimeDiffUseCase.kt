/*
 * Fetches the server time, stores the difference between the device and the server in a shared
 * store, and emits it once per collection.
 */
package timediff

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.melvorix.client1.features.main.data.MainServiceApi

/** The last known difference, in seconds, between the device's clock and the server's. */
class TimeDiffStore {
    /**
     * Volatile makes a write from one thread visible to reads on others.
     */
    @Volatile
    var timeDiff: Long = 0L
}

/** The difference, in seconds, between the device's clock and the server's. */
class LocalTimeDiffUseCase(private val api: MainServiceApi, private val store: TimeDiffStore) {
    operator fun invoke(): Flow<Long> = flow {
        val serverTime = api.getServerTime().timeSeconds
        // Positive when the device is ahead: a device at 1000 s and a server at 990 s gives 10.
        val timeDiff = System.currentTimeMillis() / 1000L - serverTime
        store.timeDiff = timeDiff
        emit(timeDiff)
    }
}
