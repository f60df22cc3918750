/*
 * Adapts MakeBetDialogsManager to the MakeBetDialogs interface, forwarding each call with the same
 * arguments in the same order and returning whatever the manager returns. It keeps no state beyond
 * the manager reference, so every dialog's behaviour and lifecycle stay in the manager.
 */
package org.melvorix.client1.providers

import android.content.Context
import androidx.fragment.app.FragmentManager
import betdialogs.MakeBetDialogs
import makebet.MakeBetDialogsManager
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo

class MakeBetDialogsAdapter(private val makeBetDialogsManager: MakeBetDialogsManager) :
    MakeBetDialogs {
    override fun showMakeBetDialog(context: Context, fragmentManager: FragmentManager) = makeBetDialogsManager.showMakeBetDialog(context, fragmentManager)

    /**
     * The current coupon type name, item limit and request key are forwarded untouched to the
     * manager's coupon type dialog.
     */
    override fun showCouponTypeDialog(
        curCouponTypeName: String,
        maxItemsCount: Int,
        context: Context,
        requestKey: String,
        fragmentManager: FragmentManager
    ) = makeBetDialogsManager.showCouponTypeDialog(curCouponTypeName, maxItemsCount, context, requestKey, fragmentManager)

    override fun showMaxBetDialog(context: Context, fragmentManager: FragmentManager, requestKey: String) = makeBetDialogsManager.showMaxBetDialog(context, fragmentManager, requestKey)

    /**
     * This is the only dialog here that takes no Context; the game, bet info and analytics entry
     * point go to the manager as given.
     */
    override fun showSingleBetDialog(
        fragmentManager: FragmentManager,
        singleBetGame: SingleBetGame,
        betInfo: BetInfo,
        entryPointType: AnalyticsEventModel.EntryPointType
    ) = makeBetDialogsManager.showSingleBetDialog(fragmentManager, singleBetGame, betInfo, entryPointType)

    override fun showBetInfoDialog(context: Context, fragmentManager: FragmentManager) = makeBetDialogsManager.showBetInfoDialog(context, fragmentManager)
}
