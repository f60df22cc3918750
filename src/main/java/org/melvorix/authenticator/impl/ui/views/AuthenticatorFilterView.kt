/*
 * Defines what a presenter can tell the notification filter screen: show type and period chips,
 * open a date picker, report the saved choice, and save then restore the selected period chip.
 */
package org.melvorix.authenticator.impl.ui.views

import chips.SelectableItem
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.melvorix.authenticator.impl.util.NotificationPeriod
import org.melvorix.authenticator.impl.util.NotificationType
import org.melvorix.ui_common.moxy.views.BaseNewView
import app.authenticator.notification.NotificationPeriodInfo

/**
 * With SkipStrategy on the interface, calls reach only views attached at that moment and are never
 * replayed later.
 */
@StateStrategyType(SkipStrategy::class)
interface AuthenticatorFilterView : BaseNewView {
    fun showTypeChips(types: List<SelectableItem<NotificationType>>)
    fun showDatePicker(startDate: Long, defaultFromDateInSec: Long)
    fun savePreviousSelectedPeriod(currentNotificationPeriod: NotificationPeriod)
    fun showPeriodChips(periods: List<SelectableItem<NotificationPeriod>>)
    fun onSettingsSaved(type: NotificationType, period: NotificationPeriodInfo)
    fun restorePeriodChip()
}
