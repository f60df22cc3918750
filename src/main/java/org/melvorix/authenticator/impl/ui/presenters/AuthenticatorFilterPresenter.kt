/*
 * Holds the type and period the user is choosing in the filter dialog, and redraws both chip rows
 * after each change, marking the chip equal to the current choice. Picking CUSTOM hands over to a
 * date picker. The view reports back with onStartDatePicked or onDatePickerCancelled, and only
 * then can the period change. onSaveClicked passes the current pair back to the view.
 */
package org.melvorix.authenticator.impl.ui.presenters

import app.authenticator.notification.NotificationPeriodInfo
import app.authenticator.notification.NotificationTypeInfo
import chips.SelectableItem
import moxy.MvpPresenter
import org.melvorix.authenticator.impl.ui.views.AuthenticatorFilterView
import org.melvorix.authenticator.impl.util.NotificationPeriod
import org.melvorix.authenticator.impl.util.NotificationType

/** The filter choice: a type and a period, CUSTOM with dates the user picks. */
class AuthenticatorFilterPresenter(
    private var type: NotificationTypeInfo,
    private var period: NotificationPeriodInfo,
    private val titles: (Enum<*>) -> String,
) : MvpPresenter<AuthenticatorFilterView>() {

    override fun onFirstViewAttach() {
        showChips()
    }

    private fun showChips() {
        // Every enum entry becomes a chip and only the one equal to the held choice is selected,
        // so each row is rebuilt whole rather than patched.
        viewState.showTypeChips(NotificationType.entries.map { SelectableItem(it, titles(it), it == type.type) })
        viewState.showPeriodChips(NotificationPeriod.entries.map { SelectableItem(it, titles(it), it == period.period) })
    }

    fun onTypeSelected(selected: NotificationType) {
        type = NotificationTypeInfo(selected, titles(selected))
        showChips()
    }

    /** CUSTOM asks for the start date first; the period chosen before it comes back if that is cancelled. */
    fun onPeriodSelected(selected: NotificationPeriod) {
        if (selected == NotificationPeriod.CUSTOM) {
            // The chip shown before CUSTOM is handed to the view, which can restore it if the
            // picker is cancelled.
            viewState.savePreviousSelectedPeriod(period.period)
            val now = System.currentTimeMillis()
            viewState.showDatePicker(now, now / 1000 - DEFAULT_RANGE_SECONDS)
        } else {
            period = NotificationPeriodInfo(selected, titles(selected))
            showChips()
        }
    }

    fun onStartDatePicked(startMillis: Long) {
        // The custom range runs from the picked start to the moment of picking. The held period is
        // only replaced here, not when CUSTOM was tapped.
        period = NotificationPeriodInfo(NotificationPeriod.CUSTOM, titles(NotificationPeriod.CUSTOM), startMillis, System.currentTimeMillis())
        showChips()
    }

    /**
     * The held period was never changed, so only the chip on screen needs restoring.
     */
    fun onDatePickerCancelled() = viewState.restorePeriodChip()

    fun onSaveClicked() = viewState.onSettingsSaved(type.type, period)

    private companion object {
        // 30 × 24 × 60 × 60 = 2,592,000 seconds.
        const val DEFAULT_RANGE_SECONDS = 30L * 24 * 60 * 60
    }
}
