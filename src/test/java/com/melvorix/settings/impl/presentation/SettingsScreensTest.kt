package com.melvorix.settings.impl.presentation

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.features.notification_settings.impl.presentation.PushNotificationSettingsFragment
import org.melvorix.features.notification_settings.impl.presentation.PushNotificationSettingsViewModel
import org.platform.app.LaunchedAppTest
import org.platform.app.waitFor
import org.robolectric.Shadows.shadowOf
import server.authenticatorState

/** The settings as the Menu's Settings row opens them, their authenticator and push-notification entries. */
class SettingsScreensTest : LaunchedAppTest() {

    /** A signed-in user's Menu, Settings; gives the settings list. */
    private fun openSettings(): SettingsFragment {
        signIn()
        launch()
        val settings = tapMenuRow("Settings") as MainSettingsFragment
        assertTrue(settings.viewModel.connectionObserver === app.connectionObserver)
        waitFor("settings list") { settings.childFragmentManager.fragments.isNotEmpty() }
        return settings.childFragmentManager.fragments.single() as SettingsFragment
    }

    @Test
    fun settingsOpenTheAuthenticatorsListOfOperations() {
        authenticatorState.ask("LOGIN", "Pixel")
        tap(openSettings().requireView(), activity.getString(R.string.authenticator))
        waitFor("authenticator list") { shownScreen()?.javaClass?.simpleName == "AuthenticatorFragment" && shownScreen()!!.isResumed }
        val cards = shownScreen()!!.requireView().requireViewById<RecyclerView>(org.melvorix.authenticator.impl.R.id.recyclerViewCards)
        waitFor("one operation") { cards.adapter?.itemCount == 1 }
    }

    @Test
    fun pushSwitchIsKeptAndBlockedSystemNotificationsAskForTheSettings() {
        val manager = app.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationsEnabled(false)
        tap(openSettings().requireView(), activity.getString(R.string.settings_notifications))
        waitFor("push settings") { shownScreen() is PushNotificationSettingsFragment && shownScreen()!!.isResumed }
        val fragment = shownScreen()!!
        fragment.requireView().requireViewById<Switch>(R.id.pushSwitch).isChecked = false
        fragment.requireView().requireViewById<Switch>(R.id.pushSwitch).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.any { it is dialogs.ActionDialog })
        assertEquals(true, app.main.prefs.getBoolean(PushNotificationSettingsViewModel.PUSH_ENABLED_KEY, false))
    }
}
