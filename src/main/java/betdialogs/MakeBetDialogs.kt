/*
 * Declares the make-bet dialogs for screens outside the coupon. Each method shows a dialog on the
 * given FragmentManager and returns nothing to its caller.
 */
package betdialogs

import android.content.Context
import androidx.fragment.app.FragmentManager
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo

/** The make-bet dialogs, as the screens outside the coupon ask for them. */
interface MakeBetDialogs {
    fun showMakeBetDialog(context: Context, fragmentManager: FragmentManager)

    fun showCouponTypeDialog(curCouponTypeName: String, maxItemsCount: Int, context: Context, requestKey: String, fragmentManager: FragmentManager)

    fun showMaxBetDialog(context: Context, fragmentManager: FragmentManager, requestKey: String)

    /**
     * The only method without a Context. It takes the game, the bet and the analytics entry point
     * instead.
     */
    fun showSingleBetDialog(fragmentManager: FragmentManager, singleBetGame: SingleBetGame, betInfo: BetInfo, entryPointType: AnalyticsEventModel.EntryPointType)

    fun showBetInfoDialog(context: Context, fragmentManager: FragmentManager)
}
