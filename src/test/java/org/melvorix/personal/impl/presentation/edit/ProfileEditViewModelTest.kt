/*
 * Tests the profile editor's view model without any UI. The view model is built from the app's
 * component with a signed-in user 7 and the test server running. It collects every state and event
 * on a main-thread scope. Calls such as onTextChanged, onSaveClicked and onBackPressed are made
 * directly, and waitFor advances the main looper until the recorded states and events reflect
 * them.
 */
package org.melvorix.personal.impl.presentation.edit

import androidx.lifecycle.SavedStateHandle
import com.melvorix.onexuser.data.user.UserSession
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.personal.impl.domain.model.ProfileItemEnum
import org.platform.app.ApplicationLoader
import org.platform.app.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import personal.profile.ProfileEditUiModelItem
import server.MainUser
import server.StandInServer
import server.mainState
import server.personalData

/**
 * Robolectric supplies the app's ApplicationLoader, its component and a main looper that waitFor
 * can drive.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEditViewModelTest {
    private val server = StandInServer()
    /**
     * Collection runs on the main looper, so states and events are recorded only while waitFor
     * idles it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Every emitted state is kept in order; loaded() reads only the newest.
     */
    private val states = mutableListOf<ProfileEditViewModel.UiState>()
    private val events = mutableListOf<ProfileEditViewModel.Event>()

    @Before
    fun start() {
        // The server starts before the session is written and before any test builds the view
        // model.
        server.start()
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        mainState.users["token-7"] = MainUser(userId = 7, countryId = "1")
        personalData[7] = mutableMapOf("name" to "Ann", "surname" to "Lee", "birthDate" to "1990-01-15", "country" to "Ukraine")
        // commit writes synchronously, so the token and user id are in place before the view model
        // loads the profile.
        app.appComponent.main.prefs.edit().putString(UserSession.TOKEN_KEY, "token-7").putLong(UserSession.USER_ID_KEY, 7).commit()
    }

    @After
    fun stop() {
        // The collectors are cancelled before the server stops, so none of them records anything
        // after the test.
        scope.cancel()
        server.stop()
    }

    /**
     * This throws a ClassCastException when the newest state is not Loaded; inside waitFor, that
     * counts as not done yet.
     */
    private fun loaded() = states.last() as ProfileEditViewModel.UiState.Loaded

    @Test
    fun emptyFieldsLoadAndServerFieldErrorsLandOnTheirRows() {
        val app = RuntimeEnvironment.getApplication() as ApplicationLoader
        val viewModel = app.appComponent.accountFeatures.profileEditViewModel(SavedStateHandle())
        viewModel.getUiState().onEach { states += it }.launchIn(scope)
        viewModel.getEvents().onEach { events += it }.launchIn(scope)
        waitFor(step = Duration.ofMillis(100)) { states.lastOrNull() is ProfileEditViewModel.UiState.Loaded }
        // Items are keyed by ProfileItemEnum; the empty birthplace gets a row, while the name
        // already on file does not.
        assertEquals(ProfileItemEnum.BIRTHPLACE in loaded().items, true)
        assertEquals(ProfileItemEnum.NAME in loaded().items, false)

        viewModel.onTextChanged(ProfileItemEnum.MIDDLE_NAME, "X2")
        // Saving waits for the edit to show in the row's text, so the save sees the new value.
        waitFor(step = Duration.ofMillis(100)) { (loaded().items[ProfileItemEnum.MIDDLE_NAME] as ProfileEditUiModelItem).text.value == "X2" }
        viewModel.onSaveClicked()
        // The server's field error for the middle name must end up on that row's error rather than
        // as a general failure.
        waitFor(step = Duration.ofMillis(100)) { (loaded().items[ProfileItemEnum.MIDDLE_NAME] as ProfileEditUiModelItem).error.value == "Only letters are allowed" }

        viewModel.onTextChanged(ProfileItemEnum.MIDDLE_NAME, "Xavier")
        waitFor(step = Duration.ofMillis(100)) { (loaded().items[ProfileItemEnum.MIDDLE_NAME] as ProfileEditUiModelItem).text.value == "Xavier" }
        viewModel.onSaveClicked()
        // A valid value saves: a SuccessDialog event arrives and the server stores the new middle
        // name.
        waitFor(step = Duration.ofMillis(100)) { events.contains(ProfileEditViewModel.Event.SuccessDialog) }
        assertEquals("Xavier", personalData[7]!!["middleName"])

        viewModel.onTextChanged(ProfileItemEnum.REGISTRATION_ADDRESS, "Main st")
        viewModel.onDateChanged(2015, 0, 1, ProfileItemEnum.PASSPORT_DATE)
        viewModel.onBackPressed()
        // Unsaved text and date edits make back emit ShowChangesLostDialog instead of leaving.
        waitFor(step = Duration.ofMillis(100)) { events.contains(ProfileEditViewModel.Event.ShowChangesLostDialog) }
    }
}
