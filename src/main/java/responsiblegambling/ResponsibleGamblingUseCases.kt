/*
 * Keeps responsible-gambling lock data in one shared store. LoadLockScreensDataScenario fills it
 * through the token refresher, and the other use cases read it, giving false, or 0 for the delay,
 * until something is loaded.
 */
package responsiblegambling

import com.melvorix.onexuser.domain.managers.TokenRefresher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.melvorix.client1.features.main.data.LockScreensResponse
import org.melvorix.client1.features.main.data.MainServiceApi

/** The responsible-gambling lock data last loaded from the server, and the reality-check restarts. */
class ResponsibleGamblingStore {
    /**
     * Volatile, so a value written on one thread is seen by readers on other threads.
     */
    @Volatile
    var lockScreensData: LockScreensResponse? = null
    /**
     * One buffered slot keeps tryEmit from failing while a collector is busy. There is no replay,
     * so new collectors miss earlier restarts.
     */
    val realityTimerRestarts = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

class LoadLockScreensDataScenario(
    private val api: MainServiceApi,
    private val tokenRefresher: TokenRefresher,
    private val store: ResponsibleGamblingStore,
) {
    suspend operator fun invoke(force: Boolean) {
        // Loads only when forced or when nothing is stored yet. A failure propagates and leaves
        // the old value in place.
        if (force || store.lockScreensData == null) {
            store.lockScreensData = tokenRefresher.withToken { api.getLockScreensData(it) }
        }
    }
}

class NeedDepositLockScreenUseCase(private val store: ResponsibleGamblingStore) {
    operator fun invoke(): Boolean = store.lockScreensData?.needDepositLock == true
}

class NeedShowRealityLockScreenScenario(private val store: ResponsibleGamblingStore) {
    operator fun invoke(): Boolean = store.lockScreensData?.needRealityLock == true
}

class GetRealityDelayScenario(private val store: ResponsibleGamblingStore) {
    operator fun invoke(): Long = store.lockScreensData?.realityDelayMs ?: 0L
}

class IsRealityCheckCanceledUseCase(private val store: ResponsibleGamblingStore) {
    operator fun invoke(): Boolean = store.lockScreensData?.realityCheckCanceled == true
}

class GetRealityLimitRestartTimerStreamUseCase(private val store: ResponsibleGamblingStore) {
    operator fun invoke(): Flow<Unit> = store.realityTimerRestarts
}
