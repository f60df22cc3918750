/*
 * Defines what a presenter can tell a single operation screen: loading state, notification
 * details, the completion result, timer text, reporting and closing the dialog.
 */
package org.melvorix.authenticator.impl.ui.views

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import notification.NotificationInfo
import org.melvorix.ui_common.moxy.views.BaseNewView

@StateStrategyType(SkipStrategy::class)
interface AuthenticatorOperationView : BaseNewView {
    fun showLoading(visible: Boolean)

    /**
     * AddToEndSingleStrategy keeps the latest details and completion result for a view that
     * attaches later; other calls are skipped without a view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNotificationInformation(authenticatorItem: NotificationInfo)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOperationCompletion(confirmed: Boolean)
    fun updateTimer(timerText: String, partLeft: Float)
    fun report(authenticatorItem: NotificationInfo)
    fun dismissDialog()
}
