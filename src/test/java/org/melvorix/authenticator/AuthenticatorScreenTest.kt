package org.melvorix.authenticator

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.authenticator.impl.R
import org.melvorix.authenticator.impl.ui.dialogs.AuthenticatorFilterDialog
import org.melvorix.authenticator.impl.ui.dialogs.AuthenticatorOperationDialog
import org.melvorix.authenticator.impl.ui.dialogs.AuthenticatorReportDialog
import org.melvorix.ui_common.moxy.activities.IntellijActivity
import org.platform.app.ApplicationLoader
import org.platform.app.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AuthenticatorScreenTest {
    private val server = StandInServer()
    private val http = OkHttpClient()
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: Fragment

    @Before
    fun start() {
        server.start()
    }

    @After
    fun stop() = server.stop()

    private fun post(path: String, json: String): String =
        http.newCall(
            Request.Builder().url(System.getProperty(StandInServer.SERVER_URL_PROPERTY) + path)
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()

    private fun open() {
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        val screen = app.appComponent.accountFeatures.authenticatorFeature.authenticatorScreenProvider().getAuthenticatorScreen(false)
        activity = Robolectric.buildActivity(IntellijActivity::class.java).setup().get()
        fragment = screen.createFragment(FragmentFactory())
        activity.supportFragmentManager.beginTransaction().replace(org.melvorix.client1.R.id.activityContainer, fragment).commitNow()
    }

    private val cards get() = fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerViewCards)

    private fun card(index: Int): View {
        cards.measure(1000, 2000)
        cards.layout(0, 0, 1000, 2000)
        return cards.getChildAt(index)
    }

    @Test
    fun liveOperationIsListedCopiedAndConfirmedOnTheServer() {
        post("authenticator/operations", """{"type":"LOGIN","device":"Pixel"}""")
        open()
        waitFor { cards.adapter?.itemCount == 1 }
        val code = card(0).requireViewById<TextView>(R.id.code)
        code.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        card(0).performClick()
        waitFor { fragment.childFragmentManager.fragments.any { it is AuthenticatorOperationDialog } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<AuthenticatorOperationDialog>().single()
        dialog.dialog!!.requireViewById<View>(R.id.btnConfirm).performClick()
        waitFor { cards.adapter?.itemCount == 1 && card(0).findViewById<View>(R.id.btnReload) != null }
        assertEquals("CONFIRMED", card(0).requireViewById<TextView>(R.id.status).text)
        assertTrue(post("authenticator/confirm", "{}").contains("unknown operation"))
    }

    @Test
    fun filterDialogHidesOtherTypesAndDisablingUnregisters() {
        post("authenticator/operations", """{"type":"LOGIN"}""")
        post("authenticator/operations", """{"type":"WITHDRAWAL"}""")
        open()
        waitFor { cards.adapter?.itemCount == 2 }
        val toolbar = fragment.requireView().requireViewById<android.widget.Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(R.id.filter, 0)
        waitFor { fragment.childFragmentManager.fragments.any { it is AuthenticatorFilterDialog } }
        val filter = fragment.childFragmentManager.fragments.filterIsInstance<AuthenticatorFilterDialog>().single()
        val dialog = filter.dialog as android.app.AlertDialog
        dialog.requireViewById<android.widget.RadioGroup>(R.id.types).getChildAt(3).performClick()
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { cards.adapter?.itemCount == 1 }
        assertEquals("WITHDRAWAL", card(0).requireViewById<TextView>(R.id.title).text)

        fragment.childFragmentManager.setFragmentResult("KEY_OPTIONS_TYPE", android.os.Bundle())
        waitFor { fragment.childFragmentManager.fragments.any { it is dialogs.ActionDialog } }
        fragment.childFragmentManager.setFragmentResult("REQUEST_SHOW_DISABLE_AUTH_CONF_DIALOG_KEY", android.os.Bundle())
        waitFor { post("authenticator/confirm", "{}").contains("unknown") && http.newCall(Request.Builder().url(System.getProperty(StandInServer.SERVER_URL_PROPERTY) + "authenticator/operations").build()).execute().body!!.string() == "[]" }
    }

    @Test
    fun reportedOperationIsBlockedAndBlockedNotificationsAskForTheSettings() {
        post("authenticator/operations", """{"type":"LOGIN"}""")
        open()
        waitFor { cards.adapter?.itemCount == 1 }
        card(0).performClick()
        waitFor { fragment.childFragmentManager.fragments.any { it is AuthenticatorOperationDialog } }
        fragment.childFragmentManager.fragments.filterIsInstance<AuthenticatorOperationDialog>().single()
            .dialog!!.requireViewById<View>(R.id.btnReport).performClick()
        waitFor { fragment.parentFragmentManager.fragments.any { it is AuthenticatorReportDialog } }
        val report = fragment.parentFragmentManager.fragments.filterIsInstance<AuthenticatorReportDialog>().single().dialog as android.app.AlertDialog
        report.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { fragment.parentFragmentManager.fragments.none { it is AuthenticatorReportDialog } }
        assertTrue(http.newCall(Request.Builder().url(System.getProperty(StandInServer.SERVER_URL_PROPERTY) + "authenticator/operations").build())
            .execute().body!!.string().contains("DECLINED"))

        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        shadowOf(manager).setNotificationsEnabled(false)
        open()
        waitFor { fragment.childFragmentManager.fragments.any { it is dialogs.ActionDialog } }
    }
}
