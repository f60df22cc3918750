/*
 * Drives the dialog for one operation. It shows the operation's details, counts down the time left
 * until its deadline once per second, and closes the dialog when the count reaches zero. It also
 * sends the confirm or decline answer on the IO dispatcher. The countdown and the answers run in
 * one main-thread scope that onDestroy cancels.
 */
package org.melvorix.authenticator.impl.ui.presenters

import coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.NotificationInfo
import moxy.MvpPresenter
import org.melvorix.authenticator.impl.data.AuthenticatorRepository
import org.melvorix.authenticator.impl.ui.views.AuthenticatorOperationView

/** One operation: its details, the time left to answer, and the confirm or decline answer. */
class AuthenticatorOperationPresenter(
    private val item: NotificationInfo,
    private val repository: AuthenticatorRepository,
    private val dispatchers: CoroutineDispatchers,
) : MvpPresenter<AuthenticatorOperationView>() {

    private val scope = CoroutineScope(SupervisorJob() + dispatchers.main)

    override fun onFirstViewAttach() {
        viewState.showNotificationInformation(item)
        scope.launch {
            // The whole answer window runs from creation to deadline. It is kept at least 1 ms so
            // the progress fraction never divides by zero.
            val total = (item.date.time - item.createdAt.time).coerceAtLeast(1)
            while (true) {
                val left = (item.date.time - System.currentTimeMillis()).coerceAtLeast(0)
                val seconds = left / 1000
                // E.g. 125,000 ms left of a 300,000 ms window shows "2:05" with progress 0.4167,
                // falling to 0 at the deadline.
                viewState.updateTimer("%d:%02d".format(seconds / 60, seconds % 60), left.toFloat() / total)
                // The zero frame is drawn before leaving the loop, and then the dialog closes.
                if (left == 0L) break
                delay(1000)
            }
            viewState.dismissDialog()
        }
    }

    fun onConfirmClicked() = answer(confirmed = true)

    fun onDeclineClicked() = answer(confirmed = false)

    fun onReportClicked() = viewState.report(item)

    private fun answer(confirmed: Boolean) {
        viewState.showLoading(true)
        scope.launch {
            try {
                // Only the repository call leaves the main thread; the view calls around it stay
                // on main.
                withContext(dispatchers.io) { if (confirmed) repository.confirm(item.key) else repository.decline(item.key) }
                viewState.showOperationCompletion(confirmed)
            } catch (e: Exception) {
                viewState.onError(e)
            } finally {
                // Loading is hidden after success and failure alike.
                viewState.showLoading(false)
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
    }
}
