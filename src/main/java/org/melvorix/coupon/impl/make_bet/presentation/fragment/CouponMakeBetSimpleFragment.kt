/*
 * Same simple bet form as its parent; only injection differs, going through the coupon's simple
 * injector.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment

import org.platform.app.ApplicationLoader

/** The simple form of a bet opened from the coupon. */
class CouponMakeBetSimpleFragment : MakeBetSimpleFragment() {
    override fun injectDependencies() =
        ApplicationLoader.instance().appComponent.bettingGames.couponMakeBetSimpleInjector().injectMembers(this)
}
