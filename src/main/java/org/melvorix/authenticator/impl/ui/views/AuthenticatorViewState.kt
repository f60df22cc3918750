/*
 * Queues every command the presenter sends and forwards it to all attached views. Moxy's
 * strategies decide which commands stay in the queue, to be replayed when a view attaches.
 */
package org.melvorix.authenticator.impl.ui.views

import app.authenticator.notification.NotificationItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import org.melvorix.authenticator.api.domain.models.OperationConfirmation
import uimodels.FilterItem
import model.NotificationInfo

/** The view state of [AuthenticatorView], in the form Moxy's processor gives it; commands are tagged by method. */
class `AuthenticatorView$$State` : MvpViewState<AuthenticatorView>(), AuthenticatorView {

    /**
     * The command is queued before anything else, so it is recorded even when no view is attached.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, action: (AuthenticatorView) -> Unit) {
        val command = object : ViewCommand<AuthenticatorView>(tag, strategy) {
            override fun apply(view: AuthenticatorView) = action(view)
        }
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped, so the command stays in the queue just as
        // beforeApply left it.
        if (hasNotView()) return
        // Every attached view receives the same action.
        views.forEach(action)
        // Lets the strategy drop the command after it ran, which is what one-shot commands rely
        // on.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps only the latest command per tag, replacing any earlier one with the same tag.
     */
    private fun kept(tag: String, action: (AuthenticatorView) -> Unit) = command(tag, AddToEndSingleTagStrategy::class.java, action)

    /**
     * Runs on the views present now, then is removed from the queue.
     */
    private fun once(tag: String, action: (AuthenticatorView) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, action)

    override fun notifyTimersChanged(timersCount: Int) = once("notifyTimersChanged") { it.notifyTimersChanged(timersCount) }

    override fun setRefreshing(isRefreshing: Boolean) = kept("setRefreshing") { it.setRefreshing(isRefreshing) }

    // The empty state and the list replace each other.
    override fun showEmptyState() = kept("content") { it.showEmptyState() }

    /**
     * Each new list replaces the queued one, so a reattached view gets only the latest list.
     */
    override fun showNotifications(notifications: List<NotificationItem>) = kept("content") { it.showNotifications(notifications) }

    override fun showAuthenticatorDisabled() = once("showAuthenticatorDisabled") { it.showAuthenticatorDisabled() }

    override fun setFilterMenuVisible(isVisible: Boolean) = kept("setFilterMenuVisible") { it.setFilterMenuVisible(isVisible) }

    override fun showFilters(types: List<FilterItem>) = kept("showFilters") { it.showFilters(types) }

    override fun showOperationConfirmation(data: NotificationItem, operationConfirmation: OperationConfirmation, isShowAccept: Boolean) =
        once("showOperationConfirmation") { it.showOperationConfirmation(data, operationConfirmation, isShowAccept) }

    override fun dismissOperationDialog() = once("dismissOperationDialog") { it.dismissOperationDialog() }

    override fun showReportDialog(data: NotificationInfo) = once("showReportDialog") { it.showReportDialog(data) }

    override fun showMessage(message: String) = once("showMessage") { it.showMessage(message) }

    override fun cancelNotification(notificationId: Int) = once("cancelNotification") { it.cancelNotification(notificationId) }

    override fun showLoading(isLoading: Boolean) = kept("showLoading") { it.showLoading(isLoading) }

    override fun showError() = once("showError") { it.showError() }
}
