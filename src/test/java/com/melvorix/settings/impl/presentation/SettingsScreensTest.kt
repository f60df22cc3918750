package com.melvorix.settings.impl.presentation

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.AppNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.R
import org.melvorix.features.notification_settings.impl.presentation.PushNotificationSettingsViewModel
import org.melvorix.ui_common.moxy.activities.IntellijActivity
import org.platform.app.ApplicationLoader
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication() as ApplicationLoader

    private fun show(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(IntellijActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(R.id.activityContainer, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun settingsScreenGetsItsModelFromTheInjectedFactoryAndListsItsEntries() {
        val screen = app.appComponent.accountFeatures.settings.settingsScreenFactory.settingsScreen(false)
        val fragment = show(screen.createFragment(FragmentFactory())) as MainSettingsFragment
        assertTrue(fragment.viewModel.connectionObserver === app.appComponent.connectionObserver)
        val list = fragment.childFragmentManager.fragments.single() as SettingsFragment
        assertTrue(list.requireView().requireViewById<android.view.View>(R.id.settingsNotifications).hasOnClickListeners())

        // the authenticator entry opens the app screen factory's authenticator screen, handed in by the injector
        val server = StandInServer().apply { start() }
        try {
            val navBar = app.appComponent.navBarRouter
            navBar.cicerone(navBar.getCurrentScreenType()).getNavigatorHolder().setNavigator(AppNavigator(fragment.requireActivity(), R.id.activityContainer))
            list.requireView().requireViewById<android.view.View>(R.id.settingsAuthenticator).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("AuthenticatorFragment", fragment.parentFragmentManager.findFragmentById(R.id.activityContainer)!!.javaClass.simpleName)
        } finally {
            server.stop()
        }
    }

    @Test
    fun pushSwitchIsKeptAndBlockedSystemNotificationsAskForTheSettings() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationsEnabled(false)
        val fragment = show(app.appComponent.accountFeatures.pushNotificationSettingsScreen().createFragment(FragmentFactory()))
        fragment.requireView().requireViewById<Switch>(R.id.pushSwitch).isChecked = false
        fragment.requireView().requireViewById<Switch>(R.id.pushSwitch).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.any { it is dialogs.ActionDialog })
        assertEquals(true, app.appComponent.main.prefs.getBoolean(PushNotificationSettingsViewModel.PUSH_ENABLED_KEY, false))
    }
}
