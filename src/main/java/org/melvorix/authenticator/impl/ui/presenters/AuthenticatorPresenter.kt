/*
 * Holds the loaded operations and the chosen type and period filters, and rebuilds the shown list
 * with show() whenever either changes. Loads, answers, deletions and the disable request run in
 * one main-thread scope, with repository calls moved to the IO dispatcher. A ticker started on
 * resume and cancelled on pause pings the view each second while live operations are shown. When a
 * card reports that its timer ended, the operation is marked expired locally. An operation named
 * by the opening push is opened once, after the first successful load.
 */
package org.melvorix.authenticator.impl.ui.presenters

import app.authenticator.notification.NotificationItem
import app.authenticator.notification.NotificationPeriodInfo
import app.authenticator.notification.NotificationTypeInfo
import com.github.terrakok.cicerone.Router
import injection.AuthenticatorScreenParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import coroutines.CoroutineDispatchers
import moxy.MvpPresenter
import org.melvorix.authenticator.api.domain.models.OperationConfirmation
import org.melvorix.authenticator.impl.data.AuthenticatorRepository
import org.melvorix.authenticator.impl.domain.models.NotificationStatus
import org.melvorix.authenticator.impl.ui.views.AuthenticatorView
import org.melvorix.authenticator.impl.util.NotificationPeriod
import org.melvorix.authenticator.impl.util.NotificationType
import uimodels.FilterItem
import uimodels.AuthenticatorTimer
import model.NotificationInfo

/**
 * Loads the user's authenticator operations, filters them by type and period, ticks the timers of
 * the live ones while the screen is shown, and sends the answers and the disable request.
 */
class AuthenticatorPresenter(
    private val router: Router,
    private val repository: AuthenticatorRepository,
    private val screenParams: AuthenticatorScreenParams,
    private val dispatchers: CoroutineDispatchers,
) : MvpPresenter<AuthenticatorView>() {

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the scope lives until
     * onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.main)
    /**
     * This is the last loaded list. Deletions and expiries change it locally until the next load
     * replaces it.
     */
    private var notifications: List<NotificationInfo> = emptyList()
    /**
     * onFilterClicked resets a filter to this default value.
     */
    private var typeFilter = NotificationTypeInfo()
    private var periodFilter = NotificationPeriodInfo()
    /**
     * Kept so that a second resume or a pause can cancel the running ticker.
     */
    private var timerJob: Job? = null
    /**
     * Null when the screen params carry an empty guid, meaning there is nothing to open.
     */
    private var pendingOperation = screenParams.operationGuid.takeIf { it.isNotEmpty() }

    fun onNotificationsEnabled() = load(showProgress = true)

    fun onRefresh() = load(showProgress = false)

    fun onReloadClicked() = load(showProgress = true)

    /**
     * Refresh passes false because its own indicator is already showing. In every case the finally
     * clears both the spinner and the refreshing state.
     */
    private fun load(showProgress: Boolean) {
        if (showProgress) viewState.showLoading(true)
        scope.launch {
            try {
                // On failure this assignment never happens, so the previous list stays.
                notifications = withContext(dispatchers.io) { repository.getNotifications() }
                show()
                // Needs the freshly assigned list, so it only runs after a successful load.
                openPendingOperation()
            } catch (e: Exception) {
                viewState.showError()
            } finally {
                viewState.showLoading(false)
                viewState.setRefreshing(false)
            }
        }
    }

    /** An operation named by the push that opened the screen is shown once, when it is live. */
    private fun openPendingOperation() {
        val guid = pendingOperation ?: return
        // Cleared before the lookup, so the push is tried on the first successful load only, even
        // if its operation is missing or no longer live.
        pendingOperation = null
        val item = notifications.firstOrNull { it.key == guid && it.status == NotificationStatus.ACTIVE } ?: return
        // With no confirmation in the params the dialog opens as CONFIRM with the accept button
        // shown. Any other value hides the accept button.
        val confirmation = screenParams.operationConfirmation ?: OperationConfirmation.CONFIRM
        viewState.showOperationConfirmation(NotificationItem(item), confirmation, confirmation == OperationConfirmation.CONFIRM)
    }

    /**
     * Keeps items whose type matches and whose creation time falls in [from, to]. It then puts
     * live ones first, and newest first within each group.
     */
    private fun filtered(): List<NotificationInfo> {
        val now = System.currentTimeMillis()
        // E.g. WEEK gives from = now − 7 × 86,400,000 = now − 604,800,000 ms. ALL_TIME and CUSTOM
        // never read days.
        val from = when (periodFilter.period) {
            NotificationPeriod.ALL_TIME -> Long.MIN_VALUE
            NotificationPeriod.CUSTOM -> periodFilter.periodStartMillis
            else -> now - periodFilter.period.days * DAY_MILLIS
        }
        // Only CUSTOM has an upper bound; every other period is open at the end.
        val to = if (periodFilter.period == NotificationPeriod.CUSTOM) periodFilter.periodEndMillis else Long.MAX_VALUE
        // false sorts before true, so ACTIVE items come first, and negating createdAt orders
        // newest first.
        return notifications.filter { info ->
            (typeFilter.type == NotificationType.ALL || info.operationType == typeFilter.type.operationType) &&
                info.createdAt.time in from..to
        }.sortedWith(compareBy({ it.status != NotificationStatus.ACTIVE }, { -it.createdAt.time }))
    }

    private fun show() {
        val items = filtered()
        // Visibility depends on the unfiltered list, so the filter menu stays available even when
        // the filters hide everything.
        viewState.setFilterMenuVisible(notifications.isNotEmpty())
        // A chip appears only for a filter that narrows the list, so ALL and ALL_TIME show none.
        viewState.showFilters(
            listOfNotNull(
                FilterItem.Type(typeFilter).takeIf { typeFilter.type != NotificationType.ALL },
                FilterItem.Period(periodFilter).takeIf { periodFilter.period != NotificationPeriod.ALL_TIME },
            )
        )
        if (items.isEmpty()) viewState.showEmptyState() else viewState.showNotifications(items.map(::NotificationItem))
    }

    fun selectedTypeFilter(): NotificationTypeInfo = typeFilter

    fun selectedPeriodFilter(): NotificationPeriodInfo = periodFilter

    /**
     * Both filters are replaced together, so a saved dialog redraws the list once.
     */
    fun applyFilters(typeInfo: NotificationTypeInfo, periodInfo: NotificationPeriodInfo) {
        typeFilter = typeInfo
        periodFilter = periodInfo
        show()
    }

    /** Tapping a filter chip drops that filter. */
    fun onFilterClicked(filter: FilterItem) {
        when (filter) {
            is FilterItem.Type -> typeFilter = NotificationTypeInfo()
            is FilterItem.Period -> periodFilter = NotificationPeriodInfo()
        }
        show()
    }

    fun onItemClicked(item: NotificationInfo) {
        // Only live operations open the dialog; taps on any other item do nothing.
        if (item.status == NotificationStatus.ACTIVE) {
            viewState.showOperationConfirmation(NotificationItem(item), OperationConfirmation.CONFIRM, true)
        }
    }

    /** Deleting a live operation declines it; any other one is only taken off the list. */
    fun onDeleteClicked(item: NotificationInfo) {
        scope.launch {
            try {
                // If the decline throws, the catch skips the removal below, so the item stays in
                // the list.
                if (item.status == NotificationStatus.ACTIVE) withContext(dispatchers.io) { repository.decline(item.key) }
                notifications = notifications.filter { it.key != item.key }
                // The key's hashCode is the id passed to cancelNotification, both here and in
                // onTimerTick.
                viewState.cancelNotification(item.key.hashCode())
                show()
            } catch (e: Exception) {
                viewState.showError()
            }
        }
    }

    /** The operation dialog answered the operation: the list is loaded again. */
    fun onOperationEvent() {
        viewState.dismissOperationDialog()
        // Reloads without the full-screen spinner.
        load(showProgress = false)
    }

    fun onOperationReport(guid: String) {
        viewState.dismissOperationDialog()
        // An unknown guid only dismisses the dialog.
        notifications.firstOrNull { it.key == guid }?.let(viewState::showReportDialog)
    }

    /** A card's timer ran out: the operation is shown as expired. */
    fun onTimerTick(timer: AuthenticatorTimer) {
        notifications = notifications.map {
            // Only a still-ACTIVE match changes, so a repeated tick for the same key has no
            // further effect. Nothing is sent to the repository.
            if (it.key == timer.key && it.status == NotificationStatus.ACTIVE) it.copy(status = NotificationStatus.EXPIRED) else it
        }
        viewState.cancelNotification(timer.key.hashCode())
        show()
    }

    fun onViewResumed() {
        // Cancelling first keeps at most one ticker running across repeated resumes.
        timerJob?.cancel()
        timerJob = scope.launch {
            while (isActive) {
                delay(TICK_MILLIS)
                // Counts over the filtered list, so live operations hidden by the filters do not
                // trigger notifications.
                val live = filtered().count { it.status == NotificationStatus.ACTIVE }
                if (live > 0) viewState.notifyTimersChanged(live)
            }
        }
    }

    fun onViewPaused() {
        timerJob?.cancel()
    }

    /** The options dialog only leads to the confirmation, which does the work. */
    fun onDisableOptionSelected() = Unit

    fun onDisableConfirmed() {
        scope.launch {
            try {
                withContext(dispatchers.io) { repository.unregister() }
                // The view hears of success only after the repository call returns.
                viewState.showAuthenticatorDisabled()
            } catch (e: Exception) {
                viewState.showError()
            }
        }
    }

    fun onBackClicked() = router.exit()

    fun onBackButtonClicked() = router.exit()

    override fun onDestroy() {
        // Cancels any in-flight load, answer or delete, and the ticker, together with the
        // presenter.
        scope.cancel()
    }

    private companion object {
        /**
         * 86,400,000 ms.
         */
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
        const val TICK_MILLIS = 1000L
    }
}
