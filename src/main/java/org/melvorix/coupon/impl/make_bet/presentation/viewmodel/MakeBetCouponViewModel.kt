/*
 * Adds to the coupon by incrementing CouponStore's shared eventCount and refuses once the count
 * reaches maxCouponSize. The same flow is exposed for display.
 */
package org.melvorix.coupon.impl.make_bet.presentation.viewmodel

import androidx.lifecycle.ViewModel
import coupon.CouponStore
import kotlinx.coroutines.flow.StateFlow

/** Puts the bet in the coupon instead of placing it, while the coupon has room. */
class MakeBetCouponViewModel(private val couponStore: CouponStore) : ViewModel() {
    val eventCount: StateFlow<Long> = couponStore.eventCount

    /** False when the coupon is already full. */
    fun onAddToCouponClicked(): Boolean {
        // Example: with a maximum of 10, a count of 10 is refused and a count of 9 becomes 10.
        if (couponStore.eventCount.value >= couponStore.maxCouponSize.value) return false
        couponStore.eventCount.value += 1
        return true
    }
}
