/*
 * Keeps the bet history's selection in one store of state flows, which the use cases write to or
 * expose. Each use case wraps a single field. All of them work on the store they are given, so
 * they see each other's changes only when they share one instance.
 */
package dravenor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The bet history's selection: balance, bet type, filter, and whether a coupon is being edited. */
class DraveNorStore {
    /**
     * Zero is the starting value, before any balance is set.
     */
    val balanceId = MutableStateFlow(0L)
    val typeId = MutableStateFlow(0)
    val filter = MutableStateFlow<Set<Int>>(emptySet())
    val editCoupon = MutableStateFlow(false)
}

class SetDraveNorBalanceIdUseCase(private val store: DraveNorStore) {
    operator fun invoke(balanceId: Long) {
        store.balanceId.value = balanceId
    }
}

class SetDraveNorTypeIdUseCase(private val store: DraveNorStore) {
    operator fun invoke(typeId: Int) {
        store.typeId.value = typeId
    }
}

class ClearDraveNorFilterUseCase(private val store: DraveNorStore) {
    operator fun invoke() {
        store.filter.value = emptySet()
    }
}

class GetEditCouponStreamUseCase(private val store: DraveNorStore) {
    /**
     * As a StateFlow it gives new collectors the current value and skips repeated equal values.
     */
    operator fun invoke(): Flow<Boolean> = store.editCoupon
}
