/*
 * Turns coupon events into on-screen dialogs. Four alert methods build a DialogFields from
 * localized title, message and button labels plus an alert type, and pass it with the caller's
 * FragmentManager to the shared ActionDialogManager. The make-bet method instead delegates to
 * MakeBetDialog. Each method first asks IsBettingDisabledUseCase and returns without showing
 * anything when it reports true. The actionDialogManager property must be assigned before any
 * alert method runs while betting is enabled.
 */
package betting.coupon.alerts

import android.content.Context
import androidx.fragment.app.FragmentManager
import couponalerts.CouponAlerts
import dialog.fields.ActionDialogManager
import dialog.fields.DialogFields
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.makebet.ui.MakeBetDialog
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import resources.StringResources
import org.melvorix.uikit.components.dialog.AlertType

/**
 * Shows coupon related alerts and the make bet dialog; nothing is shown while betting is disabled.
 */
class CouponAlertDisplayer(
    private val isBettingDisabledUseCase: IsBettingDisabledUseCase,
) : CouponAlerts {

    /**
     * Assigned from outside after construction rather than through the constructor, so reading it
     * before assignment throws UninitializedPropertyAccessException. showMakeBetDialog never reads
     * it, and the other methods only reach it when betting is enabled.
     */
    lateinit var actionDialogManager: ActionDialogManager

    /**
     * Single-button informational alert; unlike the two-button alerts below, no requestKey is
     * passed in the dialog fields.
     */
    override fun showCouponRecordExistsAlert(context: Context, fragmentManager: FragmentManager) {
        if (isBettingDisabledUseCase.invoke()) return
        actionDialogManager.show(
            dialogFields = DialogFields(
                title = context.getString(StringResources.attention),
                message = context.getString(StringResources.coupon_record_already_exists),
                firstTextButton = context.getString(StringResources.ok),
                alertType = AlertType.INFO
            ),
            fragmentManager = fragmentManager
        )
    }

    /**
     * Two-button yes/no warning that forwards the caller's requestKey with the dialog fields. The
     * coupon type name and the limit are the first and second format arguments of
     * coupon_type_max_items_limit_exceed, for example a name and 10.
     */
    override fun showCouponTypeMaxItemsAlert(
        curCouponTypeName: String,
        maxItemsCount: Int,
        context: Context,
        requestKey: String,
        fragmentManager: FragmentManager
    ) {
        // The disabled check comes before any string is resolved, so a disabled state skips all
        // resource lookups and the dialog manager entirely.
        if (isBettingDisabledUseCase.invoke()) return

        actionDialogManager.show(
            dialogFields = DialogFields(
                title = context.getString(StringResources.attention),
                message = context.getString(
                    StringResources.coupon_type_max_items_limit_exceed,
                    curCouponTypeName,
                    maxItemsCount
                ),
                firstTextButton = context.getString(StringResources.yes),
                secondTextButton = context.getString(StringResources.no),
                requestKey = requestKey,
                alertType = AlertType.WARNING
            ),
            fragmentManager = fragmentManager
        )
    }

    /**
     * Same shape as the max-items warning, but titled with the coupon string and offering OK and
     * Cancel instead of yes and no; the requestKey is forwarded the same way.
     */
    override fun showDependentEventsAlert(
        context: Context,
        fragmentManager: FragmentManager,
        requestKey: String
    ) {
        if (isBettingDisabledUseCase.invoke()) return

        actionDialogManager.show(
            dialogFields = DialogFields(
                title = context.getString(StringResources.coupon),
                message = context.getString(StringResources.dependent_events),
                firstTextButton = context.getString(StringResources.ok),
                secondTextButton = context.getString(StringResources.cancel),
                requestKey = requestKey,
                alertType = AlertType.WARNING
            ),
            fragmentManager = fragmentManager
        )
    }

    /**
     * Needs no Context and bypasses actionDialogManager; the game, bet info and analytics entry
     * point are handed to MakeBetDialog.show in the order received.
     */
    override fun showMakeBetDialog(
        fragmentManager: FragmentManager,
        singleBetGame: SingleBetGame,
        betInfo: BetInfo,
        entryPointType: AnalyticsEventModel.EntryPointType
    ) {
        if (isBettingDisabledUseCase.invoke()) return

        MakeBetDialog.show(
            fragmentManager,
            singleBetGame,
            betInfo,
            entryPointType
        )
    }

    /**
     * Whole-coupon limit alert. Unlike showCouponTypeMaxItemsAlert, it has a fixed message with no
     * format arguments, one OK button, no requestKey and INFO rather than WARNING severity.
     */
    override fun showCouponMaxItemsAlert(context: Context, fragmentManager: FragmentManager) {
        if (isBettingDisabledUseCase.invoke()) return

        actionDialogManager.show(
            dialogFields = DialogFields(
                title = context.getString(StringResources.attention),
                message = context.getString(StringResources.coupon_max_items_limit_exceed),
                firstTextButton = context.getString(StringResources.ok),
                alertType = AlertType.INFO
            ),
            fragmentManager = fragmentManager
        )
    }

}
