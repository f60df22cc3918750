package org.melvorix.client1.new_arch.presentation.ui.game

import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import entity.NotificationContainerScreenParams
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
import org.melvorix.client1.R
import org.melvorix.ui_common.moxy.activities.IntellijActivity
import org.platform.app.ApplicationLoader
import org.platform.app.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import server.gameSubscriptionState

@RunWith(RobolectricTestRunner::class)
class GameNotificationScreenTest {
    private val server = StandInServer()
    private val http = OkHttpClient()
    private lateinit var fragment: Fragment

    @Before
    fun start() {
        server.start()
    }

    @After
    fun stop() = server.stop()

    private fun call(path: String, json: String? = null): String {
        val request = Request.Builder().url(System.getProperty(StandInServer.SERVER_URL_PROPERTY) + path)
        json?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
        return http.newCall(request.build()).execute().body!!.string()
    }

    private fun open(container: NotificationContainerScreenParams) {
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        val activity = Robolectric.buildActivity(IntellijActivity::class.java).setup().get()
        fragment = app.appComponent.accountFeatures.gameNotificationScreen(container).createFragment(FragmentFactory())
        activity.supportFragmentManager.beginTransaction().replace(R.id.activityContainer, fragment).commitNow()
    }

    private val list get() = fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerView)

    private fun row(index: Int): TextView {
        list.measure(1000, 4000)
        list.layout(0, 0, 1000, 4000)
        return list.getChildAt(index) as TextView
    }

    @Test
    fun liveGameRowsAreSavedOnTheServerUntilSelfExclusionStopsChanges() {
        open(NotificationContainerScreenParams(gameId = 5, sportId = 1, isLive = true))
        waitFor { list.adapter?.itemCount == 12 }
        assertEquals(listOf("Select all", "Match", "Start"), listOf(0, 2, 3).map { row(it).text.toString() })
        (row(3) as Switch).isChecked = true
        waitFor { call("subscriptions/game?gameId=5&sportId=1").contains("\"name\":\"Start\",\"enabled\":true") }

        gameSubscriptionState.selfExcluded = true
        (row(0) as Switch).isChecked = true
        waitFor { fragment.childFragmentManager.fragments.any { it is dialogs.ActionDialog } }
        waitFor { !(row(0) as Switch).isChecked }
    }

    @Test
    fun unsupportedSportShowsTheEmptyState() {
        open(NotificationContainerScreenParams(gameId = 5, sportId = 99, isLive = false))
        val empty = fragment.requireView().requireViewById<TextView>(R.id.lottieEmptyView)
        waitFor { empty.isShown }
        assertTrue(empty.text.isNotEmpty())
    }
}
