package org.melvorix.personal.impl.presentation.edit

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.melvorix.onexuser.data.user.UserSession
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.R
import org.melvorix.picker.impl.presentation.PickerDialog
import org.melvorix.ui_common.moxy.activities.IntellijActivity
import org.platform.app.ApplicationLoader
import org.platform.app.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.GeoCountryRow
import server.MainUser
import server.StandInServer
import server.mainState
import server.personalData
import ui.selection.models.IconItem

@RunWith(RobolectricTestRunner::class)
class ProfileEditScreenTest {
    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    private fun texts(list: RecyclerView): List<String> {
        list.measure(1000, 8000)
        list.layout(0, 0, 1000, 8000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            (row.findViewById<TextView>(R.id.fieldValue) ?: row as TextView).text.toString()
        }
    }

    /** Opens the profile editor of a user of [countryId], then its country picker (the GeoInteractor's countries); gives the editor and the picker's list. */
    private fun openCountryPicker(countryId: String): Pair<Fragment, RecyclerView> {
        server.start()
        mainState.countries += listOf("Ukraine" to 1, "Russia" to 76, "Kyrgyzstan" to 121, "Armenia" to 215, "Kazakhstan" to 3).map { (name, id) -> GeoCountryRow(id, name, name.take(2).uppercase(), 1) }
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        mainState.users["token-8"] = MainUser(userId = 8, countryId = countryId)
        personalData[8] = mutableMapOf("name" to "Ann", "surname" to "Lee", "birthDate" to "1990-01-15")
        app.appComponent.main.prefs.edit().putString(UserSession.TOKEN_KEY, "token-8").putLong(UserSession.USER_ID_KEY, 8).commit()
        val activity = Robolectric.buildActivity(IntellijActivity::class.java).setup().get()
        val fragment: Fragment = app.appComponent.accountFeatures.profileEditScreen().createFragment(FragmentFactory())
        activity.supportFragmentManager.beginTransaction().replace(R.id.activityContainer, fragment).commitNow()
        val rows = fragment.requireView().requireViewById<RecyclerView>(R.id.profileItems)
        waitFor(step = Duration.ofMillis(100)) { texts(rows).contains("Place of residence") }

        val countryRow = (0 until rows.childCount).map(rows::getChildAt)
            .first { it.findViewById<TextView>(R.id.fieldTitle)?.text == "Country" }
        countryRow.performClick()
        waitFor(step = Duration.ofMillis(100)) { fragment.childFragmentManager.fragments.any { it is PickerDialog } }
        val picker = fragment.childFragmentManager.fragments.filterIsInstance<PickerDialog>().single()
        val list = findList(picker.dialog!!.window!!.decorView)
        waitFor(step = Duration.ofMillis(100)) { list.adapter?.itemCount == 7 }
        return fragment to list
    }

    @Test
    fun countryIsPickedFromTheRecommendedListAndSaved() {
        val (fragment, list) = openCountryPicker("1")
        val rows = fragment.requireView().requireViewById<RecyclerView>(R.id.profileItems)
        assertEquals(listOf("Recommended", "Ukraine", "Other"), texts(list).take(3))
        list.getChildAt(6).performClick()
        waitFor(step = Duration.ofMillis(100)) { texts(rows).contains("Kazakhstan") }

        fragment.requireView().requireViewById<android.view.View>(R.id.btnSave).performClick()
        waitFor(step = Duration.ofMillis(100)) { personalData[8]!!["country"] == "Kazakhstan" }
    }

    @Test
    fun countryRowsShowTheirFlagIcon() {
        val (_, list) = openCountryPicker("1")
        texts(list)
        val ukraine = list.getChildAt(1) as TextView
        val icon = ukraine.tag as IconItem
        assertEquals(System.getProperty(StandInServer.SERVER_URL_PROPERTY)!!.trimEnd('/') + "/static/icons/flags/1.png", icon.image)
        assertEquals(true, icon.selected.value)
        assertEquals(false, (list.getChildAt(3).tag as IconItem).selected.value)
        waitFor(step = Duration.ofMillis(100)) { ukraine.compoundDrawablesRelative[0] != null }
        assertEquals(null, (list.getChildAt(0) as TextView).tag)
    }

    private fun findList(view: android.view.View): RecyclerView =
        if (view is RecyclerView) view else (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf { i ->
            view.getChildAt(i).let { if (it is RecyclerView) it else (it as? android.view.ViewGroup)?.let { group -> runCatching { findList(group) }.getOrNull() } }
        }
}
