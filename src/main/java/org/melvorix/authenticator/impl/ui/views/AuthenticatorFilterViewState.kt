/*
 * Implements AuthenticatorFilterView as a Moxy view state that sits between a presenter and its
 * attached views. Each method wraps its arguments in an inner command, lets the command's strategy
 * update the stored queue, forwards the call to every attached view, then lets the strategy
 * finish. The filter screen's own calls use SkipStrategy and are dropped when no view is attached.
 * The inherited onError and showWaitDialog use strategies that keep commands for replay.
 */
package org.melvorix.authenticator.impl.ui.views

import chips.SelectableItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.melvorix.authenticator.impl.util.NotificationPeriod
import org.melvorix.authenticator.impl.util.NotificationType
import app.authenticator.notification.NotificationPeriodInfo
import moxy.viewstate.strategy.SingleStateStrategy

class `AuthenticatorFilterView$$State` : MvpViewState<AuthenticatorFilterView>(), AuthenticatorFilterView {
    override fun showTypeChips(types: List<SelectableItem<NotificationType>>) {
        val command = ShowTypeChipsCommand(
            types = types,
        )
        // beforeApply runs even when no view is attached, so a strategy that keeps commands can
        // queue this one for the next view; SkipStrategy stores nothing here.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here and afterApply is not reached, so any command a
        // strategy queued stays until a view attaches.
        if (hasNotView()) return
        views.forEach { it.showTypeChips(types) }
        // afterApply lets the strategy clean up once the views have run the command;
        // OneExecutionStateStrategy uses it to drop the command from the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the chip list so Moxy can run the same call on a view later through apply.
     */
    inner class ShowTypeChipsCommand(
        val types: List<SelectableItem<NotificationType>>
    ) : ViewCommand<AuthenticatorFilterView>("showTypeChips", SkipStrategy::class.java) {
        override fun apply(view: AuthenticatorFilterView) {
            view.showTypeChips(types)
        }
    }

    /**
     * Both values go to the view as given; nothing here converts defaultFromDateInSec or checks it
     * against startDate.
     */
    override fun showDatePicker(startDate: Long, defaultFromDateInSec: Long) {
        val command = ShowDatePickerCommand(
            startDate = startDate,
            defaultFromDateInSec = defaultFromDateInSec,
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDatePicker(startDate, defaultFromDateInSec) }
        viewCommands.afterApply(command)
    }

    inner class ShowDatePickerCommand(
        val startDate: Long,
        val defaultFromDateInSec: Long
    ) : ViewCommand<AuthenticatorFilterView>("showDatePicker", SkipStrategy::class.java) {
        override fun apply(view: AuthenticatorFilterView) {
            view.showDatePicker(startDate, defaultFromDateInSec)
        }
    }

    override fun savePreviousSelectedPeriod(currentNotificationPeriod: NotificationPeriod) {
        val command = SavePreviousSelectedPeriodCommand(
            period = currentNotificationPeriod,
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.savePreviousSelectedPeriod(currentNotificationPeriod) }
        viewCommands.afterApply(command)
    }

    inner class SavePreviousSelectedPeriodCommand(
        val period: NotificationPeriod
    ) : ViewCommand<AuthenticatorFilterView>("savePreviousSelectedPeriod", SkipStrategy::class.java) {
        override fun apply(view: AuthenticatorFilterView) {
            view.savePreviousSelectedPeriod(period)
        }
    }

    override fun showPeriodChips(periods: List<SelectableItem<NotificationPeriod>>) {
        val command = ShowPeriodChipsCommand(
            periods = periods,
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPeriodChips(periods) }
        viewCommands.afterApply(command)
    }

    inner class ShowPeriodChipsCommand(
        val periods: List<SelectableItem<NotificationPeriod>>
    ) : ViewCommand<AuthenticatorFilterView>("showPeriodChips", SkipStrategy::class.java) {
        override fun apply(view: AuthenticatorFilterView) {
            view.showPeriodChips(periods)
        }
    }

    override fun onSettingsSaved(type: NotificationType, period: NotificationPeriodInfo) {
        val command = OnSettingsSavedCommand(
            type = type,
            period = period
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.onSettingsSaved(type, period) }
        viewCommands.afterApply(command)
    }

    inner class OnSettingsSavedCommand(
        val type: NotificationType,
        val period: NotificationPeriodInfo
    ) : ViewCommand<AuthenticatorFilterView>("onSettingsSaved", SkipStrategy::class.java) {
        override fun apply(view: AuthenticatorFilterView) {
            view.onSettingsSaved(type, period)
        }
    }

    /**
     * Takes no arguments, so the command carries no data and only triggers the view method.
     */
    override fun restorePeriodChip() {
        val command = OnRestorePeriodChipCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.restorePeriodChip() }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string passed to ViewCommand labels the command; the call made in apply is what
     * reaches the view.
     */
    inner class OnRestorePeriodChipCommand
        : ViewCommand<AuthenticatorFilterView>("onRestorePeriodChip", SkipStrategy::class.java) {
        override fun apply(view: AuthenticatorFilterView) {
            view.restorePeriodChip()
        }
    }

    /**
     * onError is inherited from BaseNewView; its command uses OneExecutionStateStrategy, so an
     * error raised while no view is attached is queued, shown once when a view attaches, then
     * removed.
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
    ) : ViewCommand<AuthenticatorFilterView>("onError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthenticatorFilterView) {
            view.onError(throwable)
        }
    }

    /**
     * showWaitDialog uses SingleStateStrategy, which clears the stored queue and keeps only this
     * command, so a view attaching later sees just the latest dialog state and any queued error is
     * discarded.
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
    ) : ViewCommand<AuthenticatorFilterView>("showWaitDialog", SingleStateStrategy::class.java) {
        override fun apply(view: AuthenticatorFilterView) {
            view.showWaitDialog(show)
        }
    }
}
