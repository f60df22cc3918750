/*
 * Lets the user pick an operation type and a period in two radio groups, driven by a Moxy
 * presenter built from the current selections in the arguments. The presenter sends lists of
 * selectable items to draw and asks for a date picker for a custom period. Finally it calls
 * onSettingsSaved, which posts the type and period under the request key and closes the dialog.
 * The binder class below supplies and assigns that presenter.
 */
package org.melvorix.authenticator.impl.ui.dialogs

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import app.authenticator.notification.NotificationPeriodInfo
import app.authenticator.notification.NotificationTypeInfo
import chips.SelectableItem
import java.util.Calendar
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.melvorix.authenticator.impl.R
import org.melvorix.authenticator.impl.ui.presenters.AuthenticatorFilterPresenter
import org.melvorix.authenticator.impl.ui.views.AuthenticatorFilterView
import org.melvorix.authenticator.impl.util.NotificationPeriod
import org.melvorix.authenticator.impl.util.NotificationType

/** Chooses the type and period of the listed operations; Save answers under the request key. */
class AuthenticatorFilterDialog : MvpAppCompatDialogFragment(), AuthenticatorFilterView {

    @InjectPresenter
    lateinit var presenter: AuthenticatorFilterPresenter

    /**
     * Both selections must be in the arguments, as newInstance puts them. title is handed over so
     * the presenter can label items with the dialog's strings.
     */
    @Suppress("DEPRECATION")
    @ProvidePresenter
    fun providePresenter() = AuthenticatorFilterPresenter(
        requireArguments().getParcelable(TYPES)!!,
        requireArguments().getParcelable(PERIODS)!!,
        ::title,
    )

    private lateinit var types: RadioGroup
    private lateinit var periods: RadioGroup
    /**
     * The period that restorePeriodChip returns to; ALL_TIME until savePreviousSelectedPeriod
     * stores another.
     */
    private var previousPeriod = NotificationPeriod.ALL_TIME

    /**
     * One labeller serves both enums; ALL_TIME and any value not named here get the all-time
     * string.
     */
    private fun title(value: Enum<*>): String = getString(
        when (value) {
            NotificationType.ALL -> R.string.authenticator_type_all
            NotificationType.LOGIN -> R.string.authenticator_type_login
            NotificationType.PASSWORD_CHANGE -> R.string.authenticator_type_password_change
            NotificationType.WITHDRAWAL -> R.string.authenticator_type_withdrawal
            NotificationPeriod.DAY -> R.string.authenticator_period_day
            NotificationPeriod.WEEK -> R.string.authenticator_period_week
            NotificationPeriod.MONTH -> R.string.authenticator_period_month
            NotificationPeriod.CUSTOM -> R.string.authenticator_period_custom
            else -> R.string.authenticator_period_all_time
        }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = layoutInflater.inflate(R.layout.dialog_authenticator_filter, null)
        types = content.findViewById<RadioGroup>(R.id.types)!!
        periods = content.findViewById<RadioGroup>(R.id.periods)!!
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.authenticator_filter)
            .setView(content)
            .setPositiveButton(R.string.authenticator_filter_save, null)
            .create()
        // This click listener replaces the builder's, so Save does not close the dialog; only
        // onSettingsSaved dismisses it.
        dialog.setOnShowListener { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { presenter.onSaveClicked() } }
        return dialog
    }

    /**
     * Rebuilds the group from scratch on each call, so it mirrors the presenter's latest list.
     */
    private fun <T : Enum<T>> RadioGroup.show(items: List<SelectableItem<T>>, onSelected: (T) -> Unit) {
        removeAllViews()
        items.forEach { item ->
            addView(RadioButton(context).apply {
                // Ids are the ordinal plus one, so none is 0: an entry with ordinal 2 gets id 3.
                // restorePeriodChip relies on the same rule.
                id = item.value.ordinal + 1
                text = item.title
                isChecked = item.isSelected
                // A click hands the item's value to onSelected, here one of the presenter's
                // selection methods.
                setOnClickListener { onSelected(item.value) }
            })
        }
    }

    override fun showTypeChips(types: List<SelectableItem<NotificationType>>) = this.types.show(types, presenter::onTypeSelected)

    override fun showPeriodChips(periods: List<SelectableItem<NotificationPeriod>>) = this.periods.show(periods, presenter::onPeriodSelected)

    override fun savePreviousSelectedPeriod(currentNotificationPeriod: NotificationPeriod) {
        previousPeriod = currentNotificationPeriod
    }

    /**
     * Checks the button of the stored period. The search stays within the period group, whose ids
     * repeat those of the type group.
     */
    override fun restorePeriodChip() = periods.check(previousPeriod.ordinal + 1)

    /** Picks the first day of a custom period, from [defaultFromDateInSec] up to [startDate] (millis). */
    override fun showDatePicker(startDate: Long, defaultFromDateInSec: Long) {
        // The default start arrives in seconds: 86400 becomes 86,400,000 ms, one day after the
        // epoch.
        val from = Calendar.getInstance().apply { timeInMillis = defaultFromDateInSec * 1000 }
        // The picker's month is zero-based like Calendar's, so it passes straight through; the
        // picked day goes back as its local midnight in milliseconds.
        val picker = DatePickerDialog(
            requireContext(),
            { _, year, month, day -> presenter.onStartDatePicked(Calendar.getInstance().apply { set(year, month, day, 0, 0, 0) }.timeInMillis) },
            from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH),
        )
        // No day after startDate can be chosen, and cancelling reports to the presenter instead of
        // saving.
        picker.datePicker.maxDate = startDate
        picker.setOnCancelListener { presenter.onDatePickerCancelled() }
        picker.show()
    }

    override fun onSettingsSaved(type: NotificationType, period: NotificationPeriodInfo) {
        // The type goes back with its label, and the period as the presenter gave it.
        parentFragmentManager.setFragmentResult(
            requireArguments().getString(REQUEST_KEY)!!,
            bundleOf(RESULT_TYPE_FILTER to NotificationTypeInfo(type, title(type)), RESULT_PERIOD_FILTER to period),
        )
        dismiss()
    }

    override fun onError(throwable: Throwable) = Unit

    override fun showWaitDialog(show: Boolean) = Unit

    companion object {
        private const val TYPES = "TYPES"
        private const val PERIODS = "PERIODS"
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val RESULT_TYPE_FILTER = "RESULT_TYPE_FILTER"
        private const val RESULT_PERIOD_FILTER = "RESULT_PERIOD_FILTER"

        fun newInstance(selectedTypes: NotificationTypeInfo, selectedPeriods: NotificationPeriodInfo, requestKey: String) =
            AuthenticatorFilterDialog().apply {
                arguments = bundleOf(TYPES to selectedTypes, PERIODS to selectedPeriods, REQUEST_KEY to requestKey)
            }
    }
}

/**
 * Tells Moxy about the dialog's one presenter field: it gets a presenter from providePresenter and
 * assigns it to that field.
 */
class `AuthenticatorFilterDialog$$PresentersBinder` : moxy.PresenterBinder<AuthenticatorFilterDialog>() {
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in AuthenticatorFilterDialog>> = listOf(
        object : moxy.presenter.PresenterField<AuthenticatorFilterDialog>("presenter", null, AuthenticatorFilterPresenter::class.java) {
            override fun bind(container: AuthenticatorFilterDialog, presenter: moxy.MvpPresenter<*>) {
                container.presenter = presenter as AuthenticatorFilterPresenter
            }

            override fun providePresenter(delegated: AuthenticatorFilterDialog): moxy.MvpPresenter<*> = delegated.providePresenter()
        }
    )
}
