/*
 * Holds the push-notification switch and the system permission text. The fragment is injected in
 * onCreate, then builds its view model on first use from the injected preferences and use case.
 * Toggling the switch stores the choice. Turning push on while the system blocks notifications
 * shows a dialog, and its positive answer, delivered under SYSTEM_SETTINGS_KEY, opens the system
 * notification settings.
 */
package org.melvorix.features.notification_settings.impl.presentation

import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.ViewModel
import dialog.fields.ActionDialogManager
import dialog.fields.DialogFields
import javax.inject.Inject
import org.melvorix.client1.R
import org.melvorix.uikit.components.dialog.AlertType
import org.platform.app.ApplicationLoader
import preferences.PublicPreferencesWrapper
import results.FragmentResultHelper
import settings.NotificationSettingsHelper
import systemnotifications.GetSystemNotificationsEnabledUseCase

/** The user's push choice, kept in the preferences, and whether the system lets it through. */
class PushNotificationSettingsViewModel(
    private val preferences: PublicPreferencesWrapper,
    private val getSystemNotificationsEnabledUseCase: GetSystemNotificationsEnabledUseCase,
) : ViewModel() {
    /**
     * Push counts as on until the user first turns it off, because the default is true.
     */
    fun isPushEnabled(): Boolean = preferences.getBoolean(PUSH_ENABLED_KEY, true)

    fun isSystemEnabled(): Boolean = getSystemNotificationsEnabledUseCase()

    /** Turning push on while the system blocks it needs the system settings: true asks for them. */
    fun onPushToggled(enabled: Boolean): Boolean {
        preferences.putBoolean(PUSH_ENABLED_KEY, enabled)
        // Turning on with the system blocking gives true; turning off, or on while allowed, gives
        // false, and the choice is stored either way.
        return enabled && !isSystemEnabled()
    }

    companion object {
        const val PUSH_ENABLED_KEY = "PUSH_NOTIFICATIONS_ENABLED"
    }
}

/** The push-notification settings: one switch, and the system's permission. */
class PushNotificationSettingsFragment : androidx.fragment.app.Fragment(R.layout.fragment_push_notification_settings) {
    @Inject
    lateinit var actionDialogManager: ActionDialogManager

    @Inject
    lateinit var publicPreferencesWrapper: PublicPreferencesWrapper

    @Inject
    lateinit var getSystemNotificationsEnabledUseCase: GetSystemNotificationsEnabledUseCase

    /**
     * Built directly rather than through a ViewModelProvider, so it lasts only as long as this
     * fragment instance.
     */
    private val viewModel by lazy { PushNotificationSettingsViewModel(publicPreferencesWrapper, getSystemNotificationsEnabledUseCase) }

    override fun onCreate(savedInstanceState: Bundle?) {
        ApplicationLoader.instance().appComponent.accountFeatures.pushNotificationSettings.createComponent().inject(this)
        super.onCreate(savedInstanceState)
        FragmentResultHelper.onPositiveResult(this, SYSTEM_SETTINGS_KEY) { NotificationSettingsHelper.open(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val switch = view.findViewById<Switch>(R.id.pushSwitch)!!
        // Set before the listener is attached, so loading the stored value does not count as a
        // toggle.
        switch.isChecked = viewModel.isPushEnabled()
        switch.setOnCheckedChangeListener { _, checked -> if (viewModel.onPushToggled(checked)) askForSystemSettings() }
    }

    override fun onResume() {
        // Re-read on every resume, so the state text updates when the user comes back from the
        // system settings.
        super.onResume()
        requireView().findViewById<TextView>(R.id.systemState)!!.setText(
            if (viewModel.isSystemEnabled()) R.string.push_system_allowed else R.string.push_system_blocked
        )
    }

    private fun askForSystemSettings() = actionDialogManager.show(
        DialogFields(
            message = getString(R.string.system_push_notification_setting),
            firstTextButton = getString(R.string.open_settings),
            secondTextButton = getString(R.string.cancel),
            requestKey = SYSTEM_SETTINGS_KEY,
            alertType = AlertType.INFO,
        ),
        childFragmentManager,
    )

    private companion object {
        const val SYSTEM_SETTINGS_KEY = "PUSH_SYSTEM_SETTINGS_KEY"
    }
}
