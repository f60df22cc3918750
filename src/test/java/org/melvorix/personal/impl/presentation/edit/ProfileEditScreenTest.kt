/*
 * Exercises the profile editor end to end. The editor is opened through the Menu tab, and the test
 * server supplies the user, the countries and the stored profile. Helpers lay out the editor's
 * rows and the picker's list, so rows can be found by title and read as text. Saving is checked in
 * personalData, keyed by user id. Changes are waited for with waitFor, often stepping the main
 * looper's clock by 100 ms so delayed work can run.
 */
package org.melvorix.personal.impl.presentation.edit

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.picker.impl.presentation.PickerDialog
import org.platform.app.LaunchedAppTest
import org.platform.app.waitFor
import org.robolectric.Shadows.shadowOf
import server.GeoCountryRow
import server.MainUser
import server.mainState
import server.personalData
import ui.selection.models.IconItem

/** The profile editor as the Menu's settings open it (Personal data), its country picked and saved, its typed fields saved and their edits kept through a rotation, or its failed load shown. */
class ProfileEditScreenTest : LaunchedAppTest() {

    /**
     * This overload takes a RecyclerView; calls with other views resolve to the inherited
     * texts(View). Each row gives the text of its fieldValue view, or its own text when the row is
     * itself a TextView. A row that is neither throws a ClassCastException.
     */
    private fun texts(list: RecyclerView): List<String> {
        // The 8000-high layout gives every row a child view, so childCount covers the whole list.
        list.measure(1000, 8000)
        list.layout(0, 0, 1000, 8000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            (row.findViewById<TextView>(R.id.fieldValue) ?: row as TextView).text.toString()
        }
    }

    /** Launches the app and opens Menu → Settings → Personal data. */
    private fun openPersonalData(): Fragment {
        // Nobody is signed in here unless a caller did so before, and the error test relies on
        // exactly that.
        launch()
        val settings = tapMenuRow("Settings")
        // The settings screen's rows exist only once its child fragments are added, so tapping
        // earlier would find no text.
        waitFor { settings.childFragmentManager.fragments.isNotEmpty() }
        tap(settings.requireView(), activity.getString(R.string.settings_personal_data))
        // The screen must be both the editor and resumed, so callers get a fragment whose views
        // are in place.
        waitFor { shownScreen() is ProfileEditFragment && shownScreen()!!.isResumed }
        return shownScreen()!!
    }

    @Test
    fun aProfileThatCannotBeLoadedShowsTheErrorMessage() {
        openPersonalData()
        // decorView is a plain View, so this reads every text in the window, including dialogs and
        // the screen's error view.
        waitFor { "Something went wrong" in texts(activity.window.decorView) }
    }

    /** Opens the profile editor of a user of [countryId], then its country picker (the GeoInteractor's countries); gives the editor and the picker's list. */
    private fun openCountryPicker(countryId: String): Pair<Fragment, RecyclerView> {
        // Each country gets its id, its name and the first two letters of its name in upper case
        // (Ukraine becomes UK).
        mainState.countries += listOf("Ukraine" to 1, "Russia" to 76, "Kyrgyzstan" to 121, "Armenia" to 215, "Kazakhstan" to 3).map { (name, id) -> GeoCountryRow(id, name, name.take(2).uppercase(), 1) }
        val fragment = openLoadedEditor(countryId)
        row(fragment, "Country").performClick()
        // Advancing the clock 100 ms per poll lets delayed main-thread work run before the picker
        // is looked for.
        waitFor(step = Duration.ofMillis(100)) { fragment.childFragmentManager.fragments.any { it is PickerDialog } }
        val picker = fragment.childFragmentManager.fragments.filterIsInstance<PickerDialog>().single()
        // The picker's list lives in its dialog's window, not in the editor's view tree, so it is
        // searched from that window's decor view.
        val list = findList(picker.dialog!!.window!!.decorView)
        // Seven items means the list is fully built. The tests read its first three rows as
        // Recommended, Ukraine and Other.
        waitFor(step = Duration.ofMillis(100)) { list.adapter?.itemCount == 7 }
        return fragment to list
    }

    @Test
    fun countryIsPickedFromTheRecommendedListAndSaved() {
        val (fragment, list) = openCountryPicker("1")
        val rows = rows(fragment)
        assertEquals(listOf("Recommended", "Ukraine", "Other"), texts(list).take(3))
        // Child 6 is the last laid-out row; the next wait expects the editor to show Kazakhstan
        // once it is picked.
        list.getChildAt(6).performClick()
        waitFor(step = Duration.ofMillis(100)) { texts(rows).contains("Kazakhstan") }

        fragment.requireView().requireViewById<android.view.View>(R.id.btnSave).performClick()
        // The save counts only once the server's stored profile for user 8 holds the new country
        // name.
        waitFor(step = Duration.ofMillis(100)) { personalData[8]!!["country"] == "Kazakhstan" }
    }

    @Test
    fun countryRowsShowTheirFlagIcon() {
        val (_, list) = openCountryPicker("1")
        // Called only for its layout side effect, so the picker's children exist before they are
        // read.
        texts(list)
        val ukraine = list.getChildAt(1) as TextView
        // The row's tag is the IconItem bound to it. Its image is the server URL without a
        // trailing slash plus the flag path for Ukraine's id 1.
        val icon = ukraine.tag as IconItem
        assertEquals(System.getProperty(server.StandInServer.SERVER_URL_PROPERTY)!!.trimEnd('/') + "/static/icons/flags/1.png", icon.image)
        // The user's own country (id "1") is marked selected and another country's row is not.
        assertEquals(true, icon.selected.value)
        assertEquals(false, (list.getChildAt(3).tag as IconItem).selected.value)
        waitFor(step = Duration.ofMillis(100)) { ukraine.compoundDrawablesRelative[0] != null }
        // The Recommended header row carries no IconItem tag.
        assertEquals(null, (list.getChildAt(0) as TextView).tag)
    }

    /** Opens the profile editor of user 8 of [countryId] (name, surname and birth date given) and waits for its rows. */
    private fun openLoadedEditor(countryId: String = "1"): Fragment {
        signIn(MainUser(userId = 8, countryId = countryId))
        // The stored profile gives a name, a surname and a birth date, so the other fields start
        // empty.
        personalData[8] = mutableMapOf("name" to "Ann", "surname" to "Lee", "birthDate" to "1990-01-15")
        val fragment = openPersonalData()
        // The Place of residence row appears only once the loaded profile has been turned into
        // rows.
        waitFor(step = Duration.ofMillis(100)) { texts(rows(fragment)).contains("Place of residence") }
        return fragment
    }

    /**
     * The list is looked up on each call, so after a recreation it comes from the new fragment's
     * view.
     */
    private fun rows(fragment: Fragment) = fragment.requireView().requireViewById<RecyclerView>(R.id.profileItems)

    /** The editor's row titled [title], once the rows are laid out. */
    private fun row(fragment: Fragment, title: String): android.view.View = rows(fragment).let { rows ->
        texts(rows)
        (0 until rows.childCount).map(rows::getChildAt).first { it.findViewById<TextView>(R.id.fieldTitle)?.text == title }
    }

    /** The text field of the row titled [title]. */
    private fun field(fragment: Fragment, title: String): EditText = row(fragment, title).requireViewById(R.id.fieldValue)

    @Test
    fun aFieldLeftForTheNextWithin300msIsStillSaved() {
        val fragment = openLoadedEditor()
        // Both fields are typed one right after the other with no time between them.
        field(fragment, "Middle name (if any)").setText("Mary")
        field(fragment, "Place of birth").setText("Kyiv")
        // Moving the clock on by 400 ms, more than the 300 ms in the test's name, lets any delayed
        // handling of the typed text run before saving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        fragment.requireView().requireViewById<android.view.View>(R.id.btnSave).performClick()
        waitFor(step = Duration.ofMillis(100)) { personalData[8]!!["birthPlace"] == "Kyiv" }
        // Middle name, the field left first, must be saved too, not only the last one edited.
        assertEquals("Mary", personalData[8]!!["middleName"])
    }

    @Test
    fun anEditKeptThroughARotationStillAsksBeforeLeaving() {
        val fragment = openLoadedEditor()
        field(fragment, "Place of birth").setText("Kyiv")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        // Recreating the activity stands for a rotation: the editor is rebuilt as a new fragment
        // instance.
        activity.recreate()
        waitFor(step = Duration.ofMillis(100)) { shownScreen().let { it is ProfileEditFragment && it !== fragment && it.isResumed } }
        val again = shownScreen()!!
        // The typed text must come back in the new editor, not only in the old fragment.
        waitFor(step = Duration.ofMillis(100)) { field(again, "Place of birth").text.toString() == "Kyiv" }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(step = Duration.ofMillis(100)) { again.childFragmentManager.fragments.any { it is dialogs.ActionDialog } }
        // Back with an unsaved edit opens an ActionDialog, and the editor stays on top instead of
        // closing.
        assertEquals(again, shownScreen())
    }

    /**
     * The search is depth first and returns the first RecyclerView found. runCatching turns a
     * subtree without one into null, so only the outermost call throws NoSuchElementException when
     * there is none. A root that is neither a RecyclerView nor a ViewGroup throws a
     * ClassCastException.
     */
    private fun findList(view: android.view.View): RecyclerView =
        if (view is RecyclerView) view else (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf { i ->
            view.getChildAt(i).let { if (it is RecyclerView) it else (it as? android.view.ViewGroup)?.let { group -> runCatching { findList(group) }.getOrNull() } }
        }
}
