/*
 * Same coupon-tab form as its parent; only injection differs, going through the coupon's make-bet
 * injector.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment

import org.platform.app.ApplicationLoader

/** The coupon form of a bet opened from the coupon. */
class CouponMakeBetFragment : MakeBetCouponFragment() {
    override fun injectDependencies() =
        ApplicationLoader.instance().appComponent.bettingGames.couponMakeBetInjector().injectMembers(this)
}
