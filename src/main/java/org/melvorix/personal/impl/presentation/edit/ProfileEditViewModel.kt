/*
 * Runs a profile-edit screen. It loads the profile into a map of editable items keyed by
 * ProfileItemEnum, keeps the UI state in SavedStateHandle, and replaces that map with an edited
 * copy on each user change. Collecting getUiState starts the load. Each edit handler reads the
 * current Loaded state, rewrites items through updateItem and writes the result back with
 * setState. Saving sends the items with a captcha result and turns returned form errors into
 * per-field errors. Unsaved changes are tracked twice: hasChanges compares against the loaded
 * items snapshot, and the back press compares against a stored state hash.
 */
package org.melvorix.personal.impl.presentation.edit

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import clicks.ProfileEditClickListener
import clicks.ProfileEditClickListenerViewModelDelegate
import com.melvorix.onexcore.data.model.ServerException
import com.melvorix.onexcore.utils.ext.cancelJob
import com.melvorix.onexuser.data.models.profile.document.DocumentType
import com.melvorix.onexuser.domain.entity.ChangeProfileError
import com.melvorix.onexuser.domain.entity.ChangeProfileErrorForm
import com.melvorix.onexuser.domain.entity.geo.GeoCountry
import com.melvorix.onexuser.domain.registration.RegistrationChoice
import com.melvorix.onexuser.domain.registration.RegistrationChoiceType
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import configs.GetCommonConfigUseCase
import formatting.DateFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import mappers.isClickableItem
import mappers.toEditProfileModel
import mappers.toProfileEditItems
import org.melvorix.analytics.domain.scope.PersonalDataAnalytics
import org.melvorix.personal.impl.domain.model.ProfileItemEnum
import org.melvorix.personal.impl.domain.scenario.EditProfileScenario
import org.melvorix.personal.impl.presentation.edit.delegates.captcha.ProfileEditCaptchaListener
import org.melvorix.personal.impl.presentation.edit.delegates.captcha.ProfileEditCaptchaViewModelDelegate
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.ui_common.utils.launchInCatching
import org.melvorix.ui_common.viewmodel.core.BaseViewModel
import personal.profile.ProfileEditItemClickable
import personal.profile.ProfileEditUiModelItem
import personal.profile.ProfileItem
import com.github.terrakok.cicerone.Router
import coroutines.CoroutineDispatchers
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Both delegates are handed to the base class, and interface delegation forwards every
 * ProfileEditClickListener and ProfileEditCaptchaListener call to them, so onCountryClicked,
 * onDateClicked and getCaptchaResult below run in the delegates.
 */
class ProfileEditViewModel(
    private val getCommonConfigUseCase: GetCommonConfigUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val editProfileScenario: EditProfileScenario,
    private val personalDataAnalytics: PersonalDataAnalytics,
    private val errorHandler: ErrorHandler,
    private val router: Router,
    private val dispatchers: CoroutineDispatchers,
    private val savedStateHandle: SavedStateHandle,
    val profileEditClickListenerViewModelDelegate: ProfileEditClickListenerViewModelDelegate,
    private val profileEditCaptchaViewModelDelegate: ProfileEditCaptchaViewModelDelegate
) : BaseViewModel(
    savedStateHandle,
    listOf(profileEditClickListenerViewModelDelegate, profileEditCaptchaViewModelDelegate)
),
    ProfileEditClickListener by profileEditClickListenerViewModelDelegate,
    ProfileEditCaptchaListener by profileEditCaptchaViewModelDelegate {

    /**
     * The only source of UI state. setState writes to the handle under UI_STATE_KEY and this flow
     * then emits the new value, so the state is also written to saved state.
     */
    private val uiStateFlow: StateFlow<UiState> =
        savedStateHandle.getStateFlow(UI_STATE_KEY, UiState.Loading)
    private val eventFlow: OneExecuteActionFlow<Event> = OneExecuteActionFlow()
    /**
     * Snapshot of the items as first loaded. It is filled once in loadProfileEditItems and never
     * touched by edits, so it stays the reference for hasChanges.
     */
    private val items: MutableMap<ProfileItemEnum, ProfileItem> = mutableMapOf()
    /**
     * At most one pending debounce job per field, so typing in one field does not cancel another
     * field's update.
     */
    private val textChangeJobs: MutableMap<ProfileItemEnum, Job?> = mutableMapOf()
    /**
     * Hash of the Loaded state right after loading. A value of 0 means no baseline, and then
     * hasUnsavedChanges reports no changes.
     */
    private var stateHash: Int = 0

    private val hasChangesFlow = MutableStateFlow(false)
    val hasChanges: StateFlow<Boolean>
        get() = hasChangesFlow.asStateFlow()

    init {
        uiStateFlow
            .onEach { state ->
                if (state is UiState.Loaded) {
                    // Map equality against the snapshot; the items are compared with their own
                    // equals. With no snapshot (a restored state) there are no changes.
                    hasChangesFlow.update { items.isNotEmpty() && items != state.items }
                }
            }
            .launchInCatching(viewModelScope) { hasChangesFlow.update { false } }
    }

    /**
     * Read from remote config on first use, which is the load or the save, and reused for both the
     * item mapping and the edit model.
     */
    private val isEnabled by lazy { getRemoteConfigUseCase().profileSettings.isEnabled }

    private val currentState: UiState
        get() = uiStateFlow.value

    fun getEvents(): Flow<Event> = eventFlow

    /**
     * Every new collector triggers loadProfileEditItems, which returns early when the state is
     * already Loaded.
     */
    fun getUiState(): Flow<UiState> = uiStateFlow.onStart { loadProfileEditItems() }

    /**
     * The throwable is not inspected; any failure becomes the same ShowError event.
     */
    private fun handleError(throwable: Throwable) {
        send(Event.ShowError)
    }

    /**
     * Only two error types are handled here: a server error is logged with its code, and a form
     * error is spread over the matching fields.
     */
    private fun handleOnSaveClickedError(throwable: Throwable) {
        errorHandler.handleError(throwable) { error, _ ->
            when (error) {
                is ServerException -> {
                    personalDataAnalytics.logSaveError(error.errorCode.errorCode)
                }
                is ChangeProfileErrorForm -> {
                    showFormErrors(error)
                }
            }
        }
    }

    /**
     * A failed load leaves the screen in Error rather than Loading.
     */
    private fun handleLoadDataError(throwable: Throwable) {
        setState(UiState.Error)
    }

    fun hideLoadingIndicator() {
        send(Event.SetLoading(loading = false))
    }

    /**
     * Example: after loading, stateHash holds the Loaded hash h. An edit that produces a different
     * items map makes the current hash differ from h, so the result is true. After resetChanges
     * sets the hash to 0, the result is false for any state.
     */
    private fun hasUnsavedChanges(): Boolean {
        return stateHash != 0 && currentState.hashCode() != stateHash
    }

    /**
     * Each server error is logged and attached to the field that ProfileItemEnum.fromKey maps its
     * key to.
     */
    private fun showFormErrors(throwable: ChangeProfileErrorForm) {
        throwable.errorResponseList.forEach { error ->
            personalDataAnalytics.logFieldError(error.key)
            updateItemWithError(
                key = ProfileItemEnum.fromKey(error.key),
                changeProfileError = error
            )
        }
    }

    private fun setState(value: UiState) {
        savedStateHandle[UI_STATE_KEY] = value
    }

    /**
     * Sending runs on the main dispatcher, so callers on the io dispatcher can use it. Failures to
     * send are dropped.
     */
    private fun send(event: Event) {
        viewModelScope.launchCatching(
            onError = {},
            context = dispatchers.main
        ) {
            eventFlow.send(event)
        }
    }

    // The cast is unchecked: callers pick the item type that matches the key.
    @Suppress("UNCHECKED_CAST")
    private fun <T : ProfileItem> UiState.Loaded.updateItem(
        key: ProfileItemEnum,
        applyChanges: T.() -> T
    ): UiState.Loaded {
        // A key missing from the map returns the state unchanged, so chained updates skip fields
        // that this profile does not have.
        val currentItem = items[key] ?: return this
        val updatedItem = applyChanges(currentItem as T)
        // The map is copied, so earlier states and the items snapshot are not mutated.
        val updatedItems = items.toMutableMap().apply { this[key] = updatedItem }
        return copy(items = updatedItems)
    }

    private fun findClickableItem(
        state: UiState.Loaded,
        key: ProfileItemEnum
    ): ProfileEditItemClickable? = state.items[key] as? ProfileEditItemClickable

    private fun findTextItem(
        state: UiState.Loaded,
        key: ProfileItemEnum
    ): ProfileEditUiModelItem? = state.items[key] as? ProfileEditUiModelItem

    /**
     * A selection already in the state wins over the stored profile, even -1 after a reset. For
     * example, after a country change getRegion returns -1, not the profile's region. A countryId
     * that does not parse as an Int gives -1.
     */
    private suspend fun getCountry(stateLoaded: UiState.Loaded): Int {
        findClickableItem(stateLoaded, ProfileItemEnum.COUNTRY)?.selectedId?.let { return it }
        return getProfileUseCase.getProfile(false).countryId.toIntOrNull() ?: -1
    }

    private suspend fun getRegion(stateLoaded: UiState.Loaded): Int {
        findClickableItem(stateLoaded, ProfileItemEnum.REGION)?.selectedId?.let { return it }
        return getProfileUseCase.getProfile(false).regionId
    }

    private suspend fun getCity(stateLoaded: UiState.Loaded): Int {
        findClickableItem(stateLoaded, ProfileItemEnum.CITY)?.selectedId?.let { return it }
        return getProfileUseCase.getProfile(false).cityId
    }

    private suspend fun getDocument(stateLoaded: UiState.Loaded): Int {
        findClickableItem(stateLoaded, ProfileItemEnum.DOCUMENT)?.selectedId?.let { return it }
        return getProfileUseCase.getProfile(false).documentTypeId
    }

    /**
     * Runs on the io dispatcher. Any failure in the config or profile calls ends in UiState.Error.
     */
    private fun loadProfileEditItems() {
        viewModelScope.launchCatching(
            onError = ::handleLoadDataError,
            context = dispatchers.io
        ) {
            // If the state is already Loaded, nothing is reloaded. The baseline hash is taken
            // from the current state only when there is none, so edits made before a new
            // collector starts still count as changes.
            if (currentState is UiState.Loaded) {
                if (stateHash == 0) stateHash = currentState.hashCode()
                return@launchCatching
            }
            val commonConfig = getCommonConfigUseCase()
            val profile = getProfileUseCase.getProfile(false)
            val profileItems = profile.toProfileEditItems(isEnabled, commonConfig.profileFieldsConfig)
            // Snapshot taken before the state is set, so the first Loaded emission compares equal
            // and hasChanges stays false.
            items.putAll(profileItems)
            setState(UiState.Loaded(profileItems))
            // The baseline is read back from the stored state so it matches what hasUnsavedChanges
            // later compares.
            stateHash = currentState.hashCode()
        }
    }

    private fun updateItemWithError(key: ProfileItemEnum, changeProfileError: ChangeProfileError) {
        val currentState = currentState as? UiState.Loaded ?: return
        // Clickable and text items hold errors in different types, so isClickableItem picks which
        // copy is made.
        val updatedState = if (key.isClickableItem()) {
            currentState.updateItem<ProfileEditItemClickable>(key) {
                copy(
                    error = ProfileEditItemClickable.ErrorHolder.ErrorText(changeProfileError.message)
                )
            }
        } else {
            currentState.updateItem<ProfileEditUiModelItem>(key) {
                copy(
                    error = ProfileEditUiModelItem.ProfileEditValue.ErrorValue(changeProfileError.message)
                )
            }
        }
        setState(updatedState)
    }

    /**
     * Only BIRTHDATE can be cleared; any other key is ignored. The text and error are blanked,
     * then BirthdateError is sent.
     */
    fun clearField(key: ProfileItemEnum) {
        if (key != ProfileItemEnum.BIRTHDATE) return
        val currentState = currentState as? UiState.Loaded ?: return
        setState(
            currentState.updateItem<ProfileEditItemClickable>(key) {
                copy(
                    error = ProfileEditItemClickable.ErrorHolder.ErrorText(""),
                    text = ""
                )
            }
        )
        send(Event.BirthdateError)
    }

    /**
     * The state is captured before launching. Each picker gets the parent selection it depends on:
     * region needs the country, city needs the region, and document needs the country.
     */
    fun onItemClicked(key: ProfileItemEnum) {
        val state = currentState as? UiState.Loaded ?: return
        viewModelScope.launchCatching(
            onError = ::handleError,
            context = dispatchers.main
        ) {
            when (key) {
                ProfileItemEnum.COUNTRY -> onCountryClicked(getCountry(state))
                ProfileItemEnum.REGION -> onRegionClicked(getCountry(state), getRegion(state))
                ProfileItemEnum.CITY -> onCityClicked(getRegion(state), getCity(state))
                ProfileItemEnum.DOCUMENT -> onDocumentClicked(getCountry(state), getDocument(state))
                ProfileItemEnum.BIRTHDATE, ProfileItemEnum.PASSPORT_DATE -> onDateClicked(key)
                else -> Unit
            }
        }
    }

    /**
     * Saves the items as they were when save was clicked; edits made while the request runs are
     * not sent. The onCompletion callback sends SetLoading(false) once the job ends.
     */
    fun onSaveClicked() {
        val state = currentState as? UiState.Loaded ?: return
        viewModelScope.launchCatching(
            onError = ::handleOnSaveClickedError,
            onCompletion = { send(Event.SetLoading(loading = false)) },
            context = dispatchers.io
        ) {
            send(Event.SetLoading(loading = true))
            personalDataAnalytics.logSaveClicked()
            // The action name is passed to the captcha delegate, and its result is sent with the
            // edit request.
            val captcha = getCaptchaResult("user_edit_profile")
            val response = editProfileScenario.editProfile(
                state.items.toEditProfileModel(isEnabled),
                captcha
            )
            // A response with field errors is rethrown as ChangeProfileErrorForm, so
            // handleOnSaveClickedError marks the fields and the success event is not sent.
            if (response.errorResponse.errorResponseList.isNotEmpty()) {
                throw ChangeProfileErrorForm(response.errorResponse.errorResponseList)
            }
            personalDataAnalytics.logSaveSuccess()
            send(Event.SuccessDialog)
        }
    }

    fun onTextChanged(key: ProfileItemEnum, text: String) {
        // Debounce per field: each keystroke cancels the field's pending job, so only text that
        // stays unchanged for 300 ms is written to the state.
        textChangeJobs[key].cancelJob()
        textChangeJobs[key] = viewModelScope.launchCatching(
            onError = ::handleError,
            context = dispatchers.main
        ) {
            // The state is read after the delay, so changes made meanwhile (a picked country, a
            // date, field errors) are kept.
            delay(300L)
            val currentState = currentState as? UiState.Loaded ?: return@launchCatching
            val item = findTextItem(currentState, key) ?: return@launchCatching
            // Text equal to the stored value creates no new state, and the field's error is left
            // as it is.
            if (item.text.value == text) return@launchCatching
            val updatedState = currentState.updateItem<ProfileEditUiModelItem>(key) {
                copy(
                    text = ProfileEditUiModelItem.ProfileEditValue.TextValue(text),
                    error = ProfileEditUiModelItem.ProfileEditValue.ErrorValue("")
                )
            }
            setState(updatedState)
        }
    }

    /**
     * Choosing the same country id again changes nothing. A missing country item counts as id -1.
     */
    fun onCountryChanged(newCountry: GeoCountry) {
        val currentState = currentState as? UiState.Loaded ?: return
        val oldCountry = findClickableItem(currentState, ProfileItemEnum.COUNTRY)

        val oldSelectedId = oldCountry?.selectedId ?: -1

        if (oldSelectedId != newCountry.id) {
            val errorHolder = ProfileEditItemClickable.ErrorHolder.ErrorText("")
            // Region and city depend on the country and the document type list is cleared too, so
            // all three are reset. The city is also disabled until a region is picked, while
            // region and document stay enabled.
            var updatedState = currentState
                .updateItem<ProfileEditItemClickable>(ProfileItemEnum.CITY) {
                    copy(
                        selectedId = -1,
                        text = "",
                        enabled = false,
                        error = errorHolder
                    )
                }
                .updateItem<ProfileEditItemClickable>(ProfileItemEnum.REGION) {
                    copy(
                        selectedId = -1,
                        text = "",
                        enabled = true,
                        error = errorHolder
                    )
                }
                .updateItem<ProfileEditItemClickable>(ProfileItemEnum.DOCUMENT) {
                    copy(
                        selectedId = -1,
                        text = "",
                        enabled = true,
                        error = errorHolder
                    )
                }

            updatedState =
                updatedState.updateItem<ProfileEditItemClickable>(ProfileItemEnum.COUNTRY) {
                    copy(
                        selectedId = newCountry.id,
                        text = newCountry.name,
                        error = errorHolder
                    )
                }

            setState(updatedState)
        }
    }

    /**
     * GregorianCalendar takes a zero-based month, so (1990, 0, 15) is 15 January 1990. It is
     * written with the pattern yyyy-MM-dd in Locale.US. When the state is not Loaded, ShowError is
     * sent instead.
     */
    fun onDateChanged(year: Int, month: Int, day: Int, key: ProfileItemEnum) {
        val currentState = currentState as? UiState.Loaded ?: run {
            send(Event.ShowError)
            return
        }
        val date = GregorianCalendar(year, month, day).time
        val preparedDate = DateFormatter.format(date, "yyyy-MM-dd", Locale.US)
        val item = currentState.updateItem<ProfileEditItemClickable>(key) {
            copy(
                text = preparedDate,
                error = ProfileEditItemClickable.ErrorHolder.ErrorText("")
            )
        }
        setState(item)
    }

    /**
     * Stores the picked document's id and title, and clears the document error along with the IIN
     * error.
     */
    fun onDocumentChanged(documentType: DocumentType) {
        val currentState = currentState as? UiState.Loaded ?: run {
            send(Event.ShowError)
            return
        }
        val errorHolder = ProfileEditItemClickable.ErrorHolder.ErrorText("")
        val state = currentState.updateItem<ProfileEditItemClickable>(ProfileItemEnum.DOCUMENT) {
            copy(
                selectedId = documentType.id,
                text = documentType.title,
                error = errorHolder
            )
        }.updateItem<ProfileEditUiModelItem>(ProfileItemEnum.IIN) {
            // The IIN field is a text row. It is shown only for DOCUMENT_IIN_ID or
            // DOCUMENT_PASSPORT_KZ_ID, and is hidden for any other document.
            copy(
                visible = documentType.id == DOCUMENT_IIN_ID || documentType.id == DOCUMENT_PASSPORT_KZ_ID,
                error = ProfileEditUiModelItem.ProfileEditValue.ErrorValue("")
            )
        }
        setState(state)
    }

    /**
     * A city choice sets only the city. A region choice resets the city and keeps it enabled,
     * since a region now exists. Other choice types are ignored. The id is converted with
     * String.toInt, which throws on non-numeric text.
     */
    fun onRegistrationChoiceSelected(registrationChoice: RegistrationChoice) {
        val currentState = currentState as? UiState.Loaded ?: run {
            send(Event.ShowError)
            return
        }
        val errorHolder = ProfileEditItemClickable.ErrorHolder.ErrorText("")
        when (registrationChoice.type) {
            RegistrationChoiceType.CITY -> setState(
                currentState.updateItem<ProfileEditItemClickable>(ProfileItemEnum.CITY) {
                    copy(
                        selectedId = registrationChoice.id.toInt(),
                        text = registrationChoice.text,
                        error = errorHolder
                    )
                }
            )
            RegistrationChoiceType.REGION -> setState(
                currentState
                    .updateItem<ProfileEditItemClickable>(ProfileItemEnum.CITY) {
                        copy(
                            selectedId = -1,
                            text = "",
                            enabled = true,
                            error = errorHolder
                        )
                    }
                    .updateItem<ProfileEditItemClickable>(ProfileItemEnum.REGION) {
                        copy(
                            selectedId = registrationChoice.id.toInt(),
                            text = registrationChoice.text,
                            error = errorHolder
                        )
                    }
            )
            else -> Unit
        }
    }

    /**
     * With unsaved changes, the screen is asked to confirm before leaving; otherwise it exits
     * right away.
     */
    fun onBackPressed() {
        if (hasUnsavedChanges()) {
            send(Event.ShowChangesLostDialog)
        } else {
            resetChanges()
        }
    }

    /**
     * Clearing the baseline first makes hasUnsavedChanges return false for any later back press,
     * so confirming the changes-lost dialog does not show it again.
     */
    fun resetChanges() {
        stateHash = 0
        router.exit()
    }

    /**
     * One-shot events sent through eventFlow, separate from the saved UI state.
     */
    sealed interface Event {
        data object BirthdateError : Event

        data class SetLoading(val loading: Boolean) : Event

        data object ShowChangesLostDialog : Event

        data object ShowError : Event

        data object SuccessDialog : Event
    }

    /**
     * Parcelable because the state is stored in SavedStateHandle. Loaded therefore also needs its
     * item map to be parcelable.
     */
    sealed interface UiState : Parcelable {
        @Parcelize
        data object Error : UiState

        @Parcelize
        data class Loaded(val items: Map<ProfileItemEnum, ProfileItem>) : UiState

        @Parcelize
        data object Loading : UiState
    }

    companion object {
        private const val UI_STATE_KEY = "UI_STATE_KEY"
        /**
         * Document ids that onDocumentChanged checks to decide whether the IIN field is visible.
         */
        private const val DOCUMENT_IIN_ID: Int = 103
        private const val DOCUMENT_PASSPORT_KZ_ID: Int = 29
    }
}
