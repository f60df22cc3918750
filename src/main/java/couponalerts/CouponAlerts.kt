/*
 * Gives the base dialog manager's five calls coupon-specific names. Each inherited method has a
 * default body that forwards to one of the five declared alerts. Implementers only write the alert
 * methods. The pairs are: showMakeBetDialog(context, fragmentManager) to record exists,
 * showCouponTypeDialog to type max items, showMaxBetDialog to dependent events,
 * showSingleBetDialog to the four-argument showMakeBetDialog, and showBetInfoDialog to coupon max
 * items. Arguments pass through unchanged in order.
 */
package couponalerts

import android.content.Context
import androidx.fragment.app.FragmentManager
import makebet.MakeBetDialogsManager
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo

/** The coupon's alerts under their own names; the same five as [MakeBetDialogsManager]'s. */
interface CouponAlerts : MakeBetDialogsManager {
    fun showCouponRecordExistsAlert(context: Context, fragmentManager: FragmentManager)
    fun showCouponTypeMaxItemsAlert(curCouponTypeName: String, maxItemsCount: Int, context: Context, requestKey: String, fragmentManager: FragmentManager)
    fun showDependentEventsAlert(context: Context, fragmentManager: FragmentManager, requestKey: String)
    /**
     * This overload differs from the inherited two-argument showMakeBetDialog by its parameters,
     * so the two do not clash.
     */
    fun showMakeBetDialog(fragmentManager: FragmentManager, singleBetGame: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType)
    fun showCouponMaxItemsAlert(context: Context, fragmentManager: FragmentManager)

    override fun showMakeBetDialog(context: Context, fragmentManager: FragmentManager) = showCouponRecordExistsAlert(context, fragmentManager)
    override fun showCouponTypeDialog(curCouponTypeName: String, maxItemsCount: Int, context: Context, requestKey: String, fragmentManager: FragmentManager) =
        showCouponTypeMaxItemsAlert(curCouponTypeName, maxItemsCount, context, requestKey, fragmentManager)
    override fun showMaxBetDialog(context: Context, fragmentManager: FragmentManager, requestKey: String) =
        showDependentEventsAlert(context, fragmentManager, requestKey)
    override fun showSingleBetDialog(fragmentManager: FragmentManager, singleBetGame: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType) =
        showMakeBetDialog(fragmentManager, singleBetGame, betInfo, entryPointType)
    override fun showBetInfoDialog(context: Context, fragmentManager: FragmentManager) = showCouponMaxItemsAlert(context, fragmentManager)
}
