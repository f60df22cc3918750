/*
 * Shows warning dialogs about bonus balances and balance changes through an injected
 * ActionDialogManager, each built as a DialogFields of localized strings. The activity variant
 * attaches to the activity's supportFragmentManager, and the fragment variants attach to the
 * fragment's childFragmentManager. The fragment wrappers delegate to the variants that take a
 * FragmentManager and a Context. showBonusErrorDialogWithAction first registers a result listener
 * on the same request key its dialog uses, so the dialog's result reaches the callback.
 */
package app.dialogs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dialog.fields.ActionDialogManager
import dialog.fields.DialogFields
import org.melvorix.ui_common.utils.DimensionUtils
import org.melvorix.uikit.components.dialog.AlertType
import resources.StringResources
import results.FragmentResultHelper

object BonusBalanceDialogs {

    /**
     * Shows a one-button attention notice on the activity's supportFragmentManager, under its own
     * request key.
     */
    fun showCasinoGuardDialog(
        activity: FragmentActivity,
        actionDialogManager: ActionDialogManager,
    ) {
        actionDialogManager.show(
            DialogFields(
                title = activity.getString(StringResources.attention),
                message = activity.getString(StringResources.casino_guard_notify_description),
                firstTextButton = activity.getString(StringResources.ok),
                requestKey = "REQUEST_ATTENTION_DIALOG_KEY",
                alertType = AlertType.WARNING,
            ),
            activity.supportFragmentManager
        )
    }

    fun showBalanceWarningDialog(
        fragment: Fragment,
        actionDialogManager: ActionDialogManager,
    ) {
        // If the fragment is not attached to a context, the method returns silently and shows
        // nothing.
        val context = fragment.context ?: return
        // Hides the keyboard before the dialog is shown.
        DimensionUtils.hideKeyboard(fragment)
        // Shows two buttons, the second labelled with the accounts title, and sends results under
        // the bonus-balance warning key.
        actionDialogManager.show(
            DialogFields(
                title = context.getString(StringResources.error),
                message = context.getString(StringResources.change_balance_message),
                firstTextButton = context.getString(StringResources.ok_new),
                secondTextButton = context.getString(StringResources.my_accounts_title),
                requestKey = "REQUEST_BONUS_BALANCE_WARNING_DIALOG_KEY",
                alertType = AlertType.WARNING
            ),
            fragment.childFragmentManager
        )
    }

    fun showBonusErrorDialogWithAction(
        fragment: Fragment,
        actionOk: () -> Unit,
        actionDialogManager: ActionDialogManager,
    ) {
        // The key matches the one in showBonusErrorDialog, and the listener is registered before
        // the dialog is shown. The lambda ignores the result payload, so actionOk runs for any
        // result delivered on this key.
        FragmentResultHelper.setResultListener(
            fragment = fragment,
            requestKey = "BONUS_BALANCE_ERROR_DIALOG_KEY"
        ) {
            actionOk.invoke()
        }
        // requireContext throws IllegalStateException if the fragment is detached, unlike the
        // silent return in showBonusErrorDialog's sibling showBalanceWarningDialog.
        fragment.apply {
            showBonusErrorDialog(childFragmentManager, requireContext(), actionDialogManager)
        }
    }

    /**
     * Delegates to showChangeBalanceMessage with the child manager and throws if the fragment has
     * no context.
     */
    fun showChangeBalanceDialog(fragment: Fragment, actionDialogManager: ActionDialogManager) {
        showChangeBalanceMessage(fragment.childFragmentManager, fragment.requireContext(), actionDialogManager)
    }

    /**
     * Two-button warning; its results arrive only for listeners registered on this request key.
     */
    fun showBonusErrorDialog(fragmentManager: FragmentManager, context: Context, actionDialogManager: ActionDialogManager) {
        actionDialogManager.show(
            DialogFields(
                title = context.getString(StringResources.attention),
                message = context.getString(StringResources.casino_guard_description),
                firstTextButton = context.getString(StringResources.ok),
                secondTextButton = context.getString(StringResources.cancel),
                requestKey = "BONUS_BALANCE_ERROR_DIALOG_KEY",
                alertType = AlertType.WARNING,
            ),
            fragmentManager
        )
    }

    /**
     * Same title and message as the balance warning, but with a single OK button and no request
     * key passed.
     */
    fun showChangeBalanceMessage(fragmentManager: FragmentManager, context: Context, actionDialogManager: ActionDialogManager) {
        actionDialogManager.show(
            DialogFields(
                title = context.getString(StringResources.error),
                message = context.getString(StringResources.change_balance_message),
                firstTextButton = context.getString(StringResources.ok),
                alertType = AlertType.WARNING,
            ),
            fragmentManager
        )
    }
}
