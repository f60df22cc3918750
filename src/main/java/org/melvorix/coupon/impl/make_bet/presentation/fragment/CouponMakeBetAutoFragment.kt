/*
 * Same auto bet form as its parent; only the injector differs, taken from the coupon's own auto
 * injector.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment

import org.platform.app.ApplicationLoader

/** The auto form of a bet opened from the coupon. */
class CouponMakeBetAutoFragment : MakeBetAutoFragment() {
    override fun injectDependencies() =
        ApplicationLoader.instance().appComponent.bettingGames.couponMakeBetAutoInjector().injectMembers(this)
}
