/*
 * Each entry point carries a fixed name: CouponScreen() reports coupon_screen and
 * DisciplineScreen() reports discipline_screen.
 */
package org.melvorix.analytics.domain

/** What analytics events say about themselves; [EntryPointType] is the screen that an action started from. */
object AnalyticsEventModel {
    sealed class EntryPointType(val name: String) {
        class DisciplineScreen : EntryPointType("discipline_screen")
        class CouponScreen : EntryPointType("coupon_screen")
    }
}
