/*
 * Shows one authenticator operation with confirm, decline and report buttons, a timer and a
 * progress bar. It is driven by a Moxy presenter built from the item in the arguments plus the
 * repository and dispatchers. The presenter calls back to fill the texts, tick the timer and
 * report completion. Results go to the parent fragment manager under the request key.
 */
package org.melvorix.authenticator.impl.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import app.authenticator.notification.NotificationItem
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import notification.NotificationInfo
import org.melvorix.authenticator.api.domain.models.OperationConfirmation
import org.melvorix.authenticator.impl.R
import org.melvorix.authenticator.impl.ui.presenters.AuthenticatorOperationPresenter
import org.melvorix.authenticator.impl.ui.views.AuthenticatorOperationView

/**
 * One operation to confirm or decline before its time runs out. The outcome answers under the
 * request key: RESULT_EVENT once answered, RESULT_REPORT with the operation's guid to report it.
 */
class AuthenticatorOperationDialog : MvpAppCompatDialogFragment(), AuthenticatorOperationView {

    @InjectPresenter
    lateinit var presenter: AuthenticatorOperationPresenter

    @ProvidePresenter
    fun providePresenter(): AuthenticatorOperationPresenter {
        val dependencies = authenticatorDependencies()
        @Suppress("DEPRECATION")
        val item = requireArguments().getParcelable<NotificationItem>(ITEM)!!
        // item.item is the NotificationInfo wrapped in the NotificationItem argument, and that
        // argument must be present.
        return AuthenticatorOperationPresenter(item.item, dependencies.authenticatorRepository, dependencies.coroutineDispatchers)
    }

    /**
     * Set in onCreateDialog. Every view callback below reads it, so they need the dialog created
     * first.
     */
    private lateinit var content: View

    /**
     * Read from the arguments on each use; a missing key throws.
     */
    private val requestKey: String get() = requireArguments().getString(REQUEST_KEY)!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        content = layoutInflater.inflate(R.layout.dialog_authenticator_operation, null)
        val accept = content.findViewById<Button>(R.id.btnConfirm)!!
        // SHOW_ACCEPT false hides confirm, leaving only decline and report.
        accept.visibility = if (requireArguments().getBoolean(SHOW_ACCEPT)) View.VISIBLE else View.GONE
        accept.setOnClickListener { presenter.onConfirmClicked() }
        content.findViewById<Button>(R.id.btnDecline)!!.setOnClickListener { presenter.onDeclineClicked() }
        content.findViewById<Button>(R.id.btnReport)!!.setOnClickListener { presenter.onReportClicked() }
        return AlertDialog.Builder(requireContext()).setView(content).create()
    }

    override fun showLoading(visible: Boolean) {
        content.findViewById<View>(R.id.progress)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showNotificationInformation(authenticatorItem: NotificationInfo) {
        content.findViewById<TextView>(R.id.title)!!.text = authenticatorItem.header
        content.findViewById<TextView>(R.id.subtitle)!!.text = authenticatorItem.subtitle
        content.findViewById<TextView>(R.id.code)!!.text = authenticatorItem.code.toString()
    }

    override fun showOperationCompletion(confirmed: Boolean) {
        content.findViewById<TextView>(R.id.subtitle)!!.setText(
            if (confirmed) R.string.authenticator_operation_confirmed else R.string.authenticator_operation_declined
        )
        // Completion posts a boolean, true when confirmed, and does not close the dialog;
        // dismissDialog does that.
        parentFragmentManager.setFragmentResult(requestKey, bundleOf(RESULT_EVENT to confirmed))
    }

    override fun updateTimer(timerText: String, partLeft: Float) {
        content.findViewById<TextView>(R.id.timer)!!.text = timerText
        // partLeft is a fraction, scaled to a percentage and truncated: 0.375 shows 37.
        content.findViewById<ProgressBar>(R.id.timeLeft)!!.progress = (partLeft * 100).toInt()
    }

    override fun report(authenticatorItem: NotificationInfo) {
        // The report result carries the operation's key under its own bundle key. A listener on
        // the shared request key checks which key is present to tell a report from a completion.
        parentFragmentManager.setFragmentResult(requestKey, bundleOf(RESULT_REPORT to authenticatorItem.key))
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
     */
    override fun dismissDialog() = dismissAllowingStateLoss()

    fun closeDialog() = dismissAllowingStateLoss()

    override fun onError(throwable: Throwable) {
        // Errors replace the subtitle with the generic message and do not close the dialog.
        content.findViewById<TextView>(R.id.subtitle)!!.setText(designsystem.strings.something_went_wrong)
    }

    override fun showWaitDialog(show: Boolean) = showLoading(show)

    companion object {
        private const val ITEM = "ITEM"
        private const val CONFIRMATION = "CONFIRMATION"
        private const val SHOW_ACCEPT = "SHOW_ACCEPT"
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val RESULT_REPORT = "RESULT_REPORT"
        private const val RESULT_EVENT = "RESULT_EVENT"

        fun newInstance(item: NotificationItem, confirmation: OperationConfirmation, isShowAccept: Boolean, requestKey: String) =
            AuthenticatorOperationDialog().apply {
                arguments = bundleOf(ITEM to item, CONFIRMATION to confirmation, SHOW_ACCEPT to isShowAccept, REQUEST_KEY to requestKey)
            }
    }
}

/**
 * Gives Moxy the dialog's presenter field, creating the presenter through providePresenter.
 */
class `AuthenticatorOperationDialog$$PresentersBinder` : moxy.PresenterBinder<AuthenticatorOperationDialog>() {
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in AuthenticatorOperationDialog>> = listOf(
        object : moxy.presenter.PresenterField<AuthenticatorOperationDialog>("presenter", null, AuthenticatorOperationPresenter::class.java) {
            override fun bind(container: AuthenticatorOperationDialog, presenter: moxy.MvpPresenter<*>) {
                container.presenter = presenter as AuthenticatorOperationPresenter
            }

            override fun providePresenter(delegated: AuthenticatorOperationDialog): moxy.MvpPresenter<*> = delegated.providePresenter()
        }
    )
}
