/*
 * Declares the commands the list presenter sends to its screen, together with how each is kept for
 * a view that attaches later.
 */
package org.melvorix.authenticator.impl.ui.views

import app.authenticator.notification.NotificationItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.melvorix.authenticator.api.domain.models.OperationConfirmation
import uimodels.FilterItem
import model.NotificationInfo

/**
 * The authenticator list screen; the latest list, filters and loading state (one per method) are
 * replayed on reattach.
 */
@StateStrategyType(AddToEndSingleTagStrategy::class)
interface AuthenticatorView : MvpView {
    /**
     * One-shot commands like this run once and are then dropped, so a reattached view does not
     * repeat them.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyTimersChanged(timersCount: Int)
    fun setRefreshing(isRefreshing: Boolean)
    fun showEmptyState()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAuthenticatorDisabled()
    fun setFilterMenuVisible(isVisible: Boolean)
    fun showFilters(types: List<FilterItem>)
    fun showNotifications(notifications: List<NotificationItem>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOperationConfirmation(data: NotificationItem, operationConfirmation: OperationConfirmation, isShowAccept: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismissOperationDialog()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReportDialog(data: NotificationInfo)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun cancelNotification(notificationId: Int)
    /**
     * showLoading and setRefreshing fall under the class default, so only the latest value of each
     * is replayed.
     */
    fun showLoading(isLoading: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError()
}
