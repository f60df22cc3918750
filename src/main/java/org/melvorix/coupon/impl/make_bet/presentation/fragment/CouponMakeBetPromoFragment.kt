/*
 * Same promo form as its parent, injected through the coupon's promo injector, which also takes
 * the parent dialog's game and bet. It adds an analyticsTracker field to be filled by that
 * injection.
 */
package org.melvorix.coupon.impl.make_bet.presentation.fragment

import org.melvorix.analytics.domain.AnalyticsTracker
import org.platform.app.ApplicationLoader

/** The promo form of a bet opened from the coupon. */
class CouponMakeBetPromoFragment : MakeBetPromoFragment() {
    lateinit var analyticsTracker: AnalyticsTracker

    override fun injectDependencies() =
        ApplicationLoader.instance().appComponent.bettingGames.couponMakeBetPromoInjector(dialog.game, dialog.bet).injectMembers(this)
}
