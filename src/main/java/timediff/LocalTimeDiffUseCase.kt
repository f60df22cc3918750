package timediff

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.melvorix.client1.features.main.data.MainServiceApi

/** The difference, in seconds, between the device's clock and the server's. */
class LocalTimeDiffUseCase(private val api: MainServiceApi) {
    operator fun invoke(): Flow<Long> = flow {
        emit(System.currentTimeMillis() / 1000L - api.getServerTime().timeSeconds)
    }
}
