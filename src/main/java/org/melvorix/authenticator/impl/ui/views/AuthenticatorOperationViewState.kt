/*
 * Implements AuthenticatorOperationView as a Moxy view state: each call becomes an inner command
 * whose strategy decides what is kept, then is forwarded to every attached view. Details and
 * completion use AddToEndSingleStrategy, so only the newest of each stays queued and is replayed
 * to a view that attaches later. Timer, loading, report and dismissDialog use SkipStrategy and are
 * lost without a view. onError is kept until shown once, and showWaitDialog replaces the whole
 * queue.
 */
package org.melvorix.authenticator.impl.ui.views

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import notification.NotificationInfo
import moxy.viewstate.strategy.SingleStateStrategy

class `AuthenticatorOperationView$$State` : MvpViewState<AuthenticatorOperationView>(),
    AuthenticatorOperationView {
    /**
     * dismissDialog is skipped, so a call made while no view is attached has no effect on a view
     * that attaches later.
     */
    override fun dismissDialog() {
        val command = DismissDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissDialog() }
        viewCommands.afterApply(command)
    }

    inner class DismissDialogCommand
        : ViewCommand<AuthenticatorOperationView>("dismissDialog", SkipStrategy::class.java) {
        override fun apply(view: AuthenticatorOperationView) {
            view.dismissDialog()
        }
    }

    override fun showLoading(visible: Boolean) {
        val command = ShowLoadingCommand(
            visible = visible,
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoading(visible) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(
        val visible: Boolean
    ) : ViewCommand<AuthenticatorOperationView>("showLoading", SkipStrategy::class.java) {
        override fun apply(view: AuthenticatorOperationView) {
            view.showLoading(visible)
        }
    }

    override fun showNotificationInformation(authenticatorItem: NotificationInfo) {
        val command = ShowNotificationInformationCommand(
            authenticatorItem = authenticatorItem,
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationInformation(authenticatorItem) }
        viewCommands.afterApply(command)
    }

    /**
     * Before adding this command, AddToEndSingleStrategy removes an earlier command of the same
     * kind, so the queue holds at most one set of details.
     */
    inner class ShowNotificationInformationCommand(
        val authenticatorItem: NotificationInfo
    ) : ViewCommand<AuthenticatorOperationView>("showNotificationInformation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthenticatorOperationView) {
            view.showNotificationInformation(authenticatorItem)
        }
    }

    /**
     * Example: showNotificationInformation(a) then showOperationCompletion(true) queues both; a
     * later showOperationCompletion(false) removes the true one and appends false, so a new view
     * gets a then false.
     */
    override fun showOperationCompletion(confirmed: Boolean) {
        val command = ShowOperationCompletionCommand(
            confirmed = confirmed,
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOperationCompletion(confirmed) }
        viewCommands.afterApply(command)
    }

    inner class ShowOperationCompletionCommand(
        val confirmed: Boolean
    ) : ViewCommand<AuthenticatorOperationView>("showOperationCompletion", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthenticatorOperationView) {
            view.showOperationCompletion(confirmed)
        }
    }

    /**
     * updateTimer uses SkipStrategy, so values sent while no view is attached are not queued; a
     * view attaching later only sees calls made after it attaches.
     */
    override fun updateTimer(timerText: String, partLeft: Float) {
        val command = UpdateTimerCommand(
            timerText = timerText,
            partLeft = partLeft,
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateTimer(timerText, partLeft) }
        viewCommands.afterApply(command)
    }

    inner class UpdateTimerCommand(
        val timerText: String,
        val partLeft: Float
    ) : ViewCommand<AuthenticatorOperationView>("updateTimer", SkipStrategy::class.java) {
        override fun apply(view: AuthenticatorOperationView) {
            view.updateTimer(timerText, partLeft)
        }
    }

    /**
     * Queued only until afterApply runs after a view has handled it, so each error reaches the
     * views once.
     */
    override fun onError(throwable: Throwable) {
        val command = OnErrorCommand(
            throwable = throwable,
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.onError(throwable) }
        viewCommands.afterApply(command)
    }

    inner class OnErrorCommand(
        val throwable: Throwable
    ) : ViewCommand<AuthenticatorOperationView>("onError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthenticatorOperationView) {
            view.onError(throwable)
        }
    }

    /**
     * SingleStateStrategy empties the queue, so showing or hiding the wait dialog also drops any
     * stored details, completion result or error.
     */
    override fun showWaitDialog(show: Boolean) {
        val command = ShowWaitDialogCommand(
            show = show,
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showWaitDialog(show) }
        viewCommands.afterApply(command)
    }

    inner class ShowWaitDialogCommand(
        val show: Boolean
    ) : ViewCommand<AuthenticatorOperationView>("showWaitDialog", SingleStateStrategy::class.java) {
        override fun apply(view: AuthenticatorOperationView) {
            view.showWaitDialog(show)
        }
    }

    /**
     * report takes the same NotificationInfo type as the details call but is skipped, so unlike
     * the details it is not replayed.
     */
    override fun report(authenticatorItem: NotificationInfo) {
        val command = ReportCommand(
            authenticatorItem = authenticatorItem,
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.report(authenticatorItem) }
        viewCommands.afterApply(command)
    }

    inner class ReportCommand(
        val authenticatorItem: NotificationInfo
    ) : ViewCommand<AuthenticatorOperationView>("report", SkipStrategy::class.java) {
        override fun apply(view: AuthenticatorOperationView) {
            view.report(authenticatorItem)
        }
    }
}
