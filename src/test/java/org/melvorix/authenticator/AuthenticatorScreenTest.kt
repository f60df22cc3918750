package org.melvorix.authenticator

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.melvorix.authenticator.impl.R
import org.melvorix.authenticator.impl.ui.dialogs.AuthenticatorFilterDialog
import org.melvorix.authenticator.impl.ui.dialogs.AuthenticatorOperationDialog
import org.melvorix.authenticator.impl.ui.dialogs.AuthenticatorOptionsDialog
import org.melvorix.authenticator.impl.ui.dialogs.AuthenticatorReportDialog
import org.platform.app.LaunchedAppTest
import org.platform.app.waitFor
import server.authenticatorState
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The authenticator's list as the Menu's settings open it, its operations confirmed, reported, filtered and the authenticator disabled. */
class AuthenticatorScreenTest : LaunchedAppTest() {
    private val http = OkHttpClient()
    private lateinit var fragment: Fragment
    private var launched = false

    private fun post(path: String, json: String): String =
        http.newCall(
            Request.Builder().url(System.getProperty(StandInServer.SERVER_URL_PROPERTY) + path)
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()

    /** Menu, Settings, Authenticator. */
    private fun open() {
        if (!launched) { signIn(); launch(); launched = true }
        val settings = tapMenuRow("Settings")
        waitFor { settings.childFragmentManager.fragments.isNotEmpty() }
        tap(settings.requireView(), activity.getString(org.melvorix.client1.R.string.authenticator))
        waitFor { shownScreen()?.javaClass?.simpleName == "AuthenticatorFragment" && shownScreen()!!.isResumed }
        fragment = shownScreen()!!
    }

    private val cards get() = fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerViewCards)

    private fun card(index: Int): View {
        cards.measure(1000, 2000)
        cards.layout(0, 0, 1000, 2000)
        return cards.getChildAt(index)
    }

    @Test
    fun liveOperationIsListedCopiedAndConfirmedOnTheServer() {
        authenticatorState.ask("LOGIN", "Pixel")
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
        authenticatorState.ask("LOGIN")
        authenticatorState.ask("WITHDRAWAL")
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

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the toolbar's tap debounce
        toolbar.menu.performIdentifierAction(R.id.options, 0)
        waitFor { fragment.childFragmentManager.fragments.any { it is AuthenticatorOptionsDialog } }
        val options = (fragment.childFragmentManager.fragments.filterIsInstance<AuthenticatorOptionsDialog>().single().dialog as android.app.AlertDialog).listView
        options.performItemClick(options.adapter.getView(0, null, options), 0, 0)
        waitFor { fragment.childFragmentManager.fragments.any { it is dialogs.ActionDialog } }
        (fragment.childFragmentManager.fragments.filterIsInstance<dialogs.ActionDialog>().single().dialog as android.app.AlertDialog)
            .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { authenticatorState.operations.isEmpty() }
    }

    @Test
    fun reportedOperationIsBlockedAndBlockedNotificationsAskForTheSettings() {
        authenticatorState.ask("LOGIN")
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
        assertEquals("DECLINED", authenticatorState.operations.single().status)

        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        shadowOf(manager).setNotificationsEnabled(false)
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed() }
        open()
        waitFor { fragment.childFragmentManager.fragments.any { it is dialogs.ActionDialog } }
    }
}
