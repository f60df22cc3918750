/*
 * Turns dialog and restart requests into actions. Logout dialogs are built as LogoutDialog
 * instances from DialogFields with the INFO alert type and shown through ActionDialogManager on
 * the caller's FragmentManager. Authorization and restart requests restart the app from the
 * Context argument.
 */
package org.melvorix.client1.providers.navigator

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import dialog.fields.ActionDialogManager
import dialog.fields.DialogFields
import navigators.DialogNavigator
import org.melvorix.client1.features.logout.LogoutDialog
import org.melvorix.ui_common.moxy.activities.IntellijActivity
import org.melvorix.ui_common.utils.restartApp
import org.melvorix.ui_common.utils.restartAppWithExtras
import org.melvorix.uikit.components.dialog.AlertType
import router.RootRouterHolder
import rules.RulesFeature

class DialogNavigatorImpl(
    private val rulesFeature: RulesFeature,
    private val rootRouterHolder: RootRouterHolder,
    private val actionDialogManager: ActionDialogManager
) : DialogNavigator {

    override fun openAuthorization(context: Context) {
        // The app restarts with SHOW_AUTHORIZATION set to true in the extras; the restarted
        // launcher (IntellijActivity) opens the auth screen.
        context.restartAppWithExtras(bundleOf(IntellijActivity.SHOW_AUTHORIZATION to true))
    }

    /**
     * Only the request key comes from the caller: no title or message is set, the first button
     * text is empty, and the first newInstance flag is true, unlike in showLogoutConfirmDialog.
     */
    override fun showLogoutDialog(request: String, fragmentManager: FragmentManager) {
        val fields = DialogFields(
            firstTextButton = "",
            requestKey = request,
            alertType = AlertType.INFO
        )
        actionDialogManager.show(LogoutDialog.newInstance(fields, true, false, false), fragmentManager)
    }

    /**
     * Uses the Context passed in, not a stored one as ContextNavigatorImpl does.
     */
    override fun restartApplication(context: Context) {
        context.restartApp()
    }

    override fun showLogoutConfirmDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        applyButtonName: String,
        cancelButtonName: String,
        requestKey: String
    ) {
        // Title, message and both button labels come from the caller; all three newInstance flags
        // are false.
        val fields = DialogFields(
            title = title,
            message = message,
            firstTextButton = applyButtonName,
            secondTextButton = cancelButtonName,
            requestKey = requestKey,
            alertType = AlertType.INFO
        )
        actionDialogManager.show(LogoutDialog.newInstance(fields, false, false, false), fragmentManager)
    }
}
