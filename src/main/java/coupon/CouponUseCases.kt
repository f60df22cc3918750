/*
 * Keeps coupon state in shared state flows, one store per instance. The use cases wrap it: one
 * reads the event count, and two write the size limit and the notify-worker flag.
 */
package coupon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The bet coupon's state: how many events it holds, its size limit, and the notify-worker flag. */
class CouponStore {
    val eventCount = MutableStateFlow(0L)
    /**
     * Int.MAX_VALUE stands as the limit until SetMaxCouponSizeUseCase writes a real one.
     */
    val maxCouponSize = MutableStateFlow(Int.MAX_VALUE)
    val canStartCouponNotifyWorker = MutableStateFlow(false)
}

class ObserveBetEventCountUseCase(private val store: CouponStore) {
    /**
     * The flow is a StateFlow, so a new collector gets the current count first.
     */
    operator fun invoke(): Flow<Long> = store.eventCount
}

class SetMaxCouponSizeUseCase(private val store: CouponStore) {
    operator fun invoke(maxCouponSize: Int) {
        store.maxCouponSize.value = maxCouponSize
    }
}

class UpdateCanStartCouponNotifyWorkerUseCase(private val store: CouponStore) {
    operator fun invoke(canStart: Boolean) {
        store.canStartCouponNotifyWorker.value = canStart
    }
}
