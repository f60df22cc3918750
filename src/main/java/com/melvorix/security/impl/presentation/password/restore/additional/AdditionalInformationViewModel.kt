/*
 * The form state is one map of strings in a StateFlow, which set mirrors into the
 * SavedStateHandle. Field items and the confirm button's state are derived from that map. One-off
 * screen events and snackbar texts go through shared flows. Choosing a country clears region and
 * city, and choosing a region clears city. Confirm sends the map with the token; success opens the
 * new-password screen with the returned user id, HTTP 410 shows a token error, and any other
 * failure shows the error dialog.
 */
package com.melvorix.security.impl.presentation.password.restore.additional

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvorix.onexuser.domain.FieldName
import com.melvorix.onexuser.domain.entity.geo.GeoCountry
import com.melvorix.onexuser.domain.registration.RegistrationChoice
import com.melvorix.onexuser.presentation.NavigationEnum
import com.melvorix.security.impl.data.AdditionalInformationRequest
import com.melvorix.security.impl.data.SecurityService
import componentprovider.ScreenHost
import fields.PersonalFieldItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.melvorix.client1.features.geo.GeoInteractor
import org.melvorix.client1.R
import org.melvorix.security.api.presentation.models.TokenRestoreData
import resources.ResourceManager
import retrofit2.HttpException
import securityapi.PasswordRestoreScreensApi

/** What the password restore needs beyond the token: its data and where the flow started. */
class AdditionalInformationDependencies(val tokenRestoreData: TokenRestoreData, val navigation: NavigationEnum)

/**
 * The password restore's additional-information form: the user's names, birth date, phone and
 * place, checked by the server against the account before a new password may be set.
 */
class AdditionalInformationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dependencies: AdditionalInformationDependencies,
    private val service: SecurityService,
    private val host: ScreenHost,
    private val passwordRestoreScreens: PasswordRestoreScreensApi,
    private val resourceManager: ResourceManager,
    private val geo: GeoInteractor,
) : ViewModel() {

    /** The values entered, by field; places keep their ids under "<FIELD>_ID". */
    private val values = MutableStateFlow(savedStateHandle.get<HashMap<String, String>>(KEY_VALUES) ?: HashMap())
    /**
     * There is no replay: text emitted while nothing collects is dropped. With a collector, one
     * pending item is buffered so tryEmit succeeds, and a second before it is taken returns false.
     */
    private val snackbarMessages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /**
     * The same buffering applies; suspending emit waits for room instead of dropping.
     */
    private val screenStates = MutableSharedFlow<ScreenState>(extraBufferCapacity = 1)

    fun snackbarMessages(): Flow<String> = snackbarMessages
    fun screenStates(): Flow<ScreenState> = screenStates

    /**
     * Items follow FIELDS order; the "_ID" entries are never shown, and fields in TYPED are marked
     * as typed.
     */
    fun fieldItems(): Flow<List<PersonalFieldItem>> = values.map { values ->
        FIELDS.map { (name, title) -> PersonalFieldItem(name, resourceManager.getString(title), values[name.name].orEmpty(), name in TYPED) }
    }

    /** All fields but region and city are required. */
    fun confirmButtonEnabled(): Flow<Boolean> = values.map { values ->
        FIELDS.keys.filter { it != FieldName.REGION && it != FieldName.CITY }.all { !values[it.name].isNullOrBlank() }
    }

    /**
     * Copies the map, so the old state value is never mutated; a null value removes its key, and
     * each new map is also saved to the handle.
     */
    private fun set(vararg entries: Pair<String, String?>) = values.update { current ->
        HashMap(current).apply { entries.forEach { (key, value) -> if (value == null) remove(key) else put(key, value) } }
            .also { savedStateHandle[KEY_VALUES] = it }
    }

    /**
     * A missing or non-numeric id gives -1; for example, "COUNTRY_ID" = "7" gives 7.
     */
    private fun id(name: FieldName): Int = values.value[name.name + "_ID"]?.toIntOrNull() ?: -1

    fun onTextChanged(text: String, fieldName: FieldName) = set(fieldName.name to text)

    fun onPhoneChanged(phone: String, fieldName: FieldName) = set(fieldName.name to phone)

    fun onMaskImeDone() {
        // Only digits are counted: "+1 (23) 45" has 5, under 7, so a snackbar warns, but
        // confirming is not blocked.
        if (values.value[FieldName.PHONE.name].orEmpty().count { it.isDigit() } < MIN_PHONE_DIGITS) {
            snackbarMessages.tryEmit(resourceManager.getString(R.string.reg_field_wrong) + ": " + resourceManager.getString(R.string.phone_hint))
        }
    }

    fun onFieldClicked(fieldName: FieldName) {
        when (fieldName) {
            FieldName.COUNTRY -> screenStates.tryEmit(ScreenState.CountryChoice(id(FieldName.COUNTRY)))
            // The date picker opens 18 years before today.
            FieldName.BIRTH_DATE -> screenStates.tryEmit(ScreenState.DatePicker(Calendar.getInstance().apply { add(Calendar.YEAR, -ADULT_AGE) }))
            FieldName.REGION, FieldName.CITY -> chooseLocation(fieldName)
            else -> Unit
        }
    }

    /** A place offers its regions or cities; with none, the country is picked again. */
    private fun chooseLocation(fieldName: FieldName) = viewModelScope.launch {
        val countryId = id(FieldName.COUNTRY)
        // Regions are looked up by country id and cities by region id; with nothing chosen, the
        // lookup gets -1.
        val parent = if (fieldName == FieldName.REGION) countryId else id(FieldName.REGION)
        // await suspends on the Rx source; a failure shows the error dialog and ends the lookup.
        val choices = try {
            (if (fieldName == FieldName.REGION) geo.getRegions(parent) else geo.getCities(parent)).await()
        } catch (e: Exception) {
            screenStates.emit(ScreenState.ErrorDialog)
            return@launch
        }
        val selected = id(fieldName)
        // The currently chosen id is marked as the choice.
        val listed = choices.map { RegistrationChoice(it.id.toLong(), it.name, isChoice = it.id == selected) }
        // For REGION with country 5: no regions gives RegionPicker with an empty list, and some
        // regions give RegionChoice(5, selected). CITY works the same way, passing the region id
        // and country id to CityChoice.
        screenStates.emit(
            when {
                fieldName == FieldName.REGION && choices.isEmpty() -> ScreenState.RegionPicker(listed)
                fieldName == FieldName.REGION -> ScreenState.RegionChoice(countryId, selected)
                choices.isEmpty() -> ScreenState.CityPicker(listed)
                else -> ScreenState.CityChoice(parent, countryId)
            }
        )
    }

    fun onPickerCountryChosen(id: Int) = viewModelScope.launch {
        // If the lookup fails or yields null, nothing changes.
        onCountryChosen(runCatching { geo.getCountryById(id.toLong()).await() }.getOrNull() ?: return@launch)
    }

    /**
     * Region and city, with their ids, are cleared because they belong to the old country.
     */
    fun onCountryChosen(country: GeoCountry) = set(
        FieldName.COUNTRY.name to country.name, "COUNTRY_ID" to country.id.toString(),
        FieldName.REGION.name to null, "REGION_ID" to null, FieldName.CITY.name to null, "CITY_ID" to null,
    )

    fun onLocationChosen(choice: RegistrationChoice, fieldName: FieldName) = if (fieldName == FieldName.REGION) {
        set(FieldName.REGION.name to choice.text, "REGION_ID" to choice.id.toString(), FieldName.CITY.name to null, "CITY_ID" to null)
    } else {
        set(FieldName.CITY.name to choice.text, "CITY_ID" to choice.id.toString())
    }

    /**
     * The month is zero-based, as Calendar.set takes it: (2000, 0, 5) is stored as "05.01.2000".
     */
    fun onDateChosen(year: Int, month: Int, day: Int) {
        // clear() drops the current time of day so only the given date is set.
        val date = Calendar.getInstance().apply { clear(); set(year, month, day) }
        set(FieldName.BIRTH_DATE.name to SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date.time))
    }

    fun onConfirmClicked() = viewModelScope.launch {
        val data = dependencies.tokenRestoreData
        try {
            // The whole map, including the "_ID" entries, is sent with the token's guid and value.
            val result = service.sendAdditionalInformation(AdditionalInformationRequest(data.token.guid, data.token.token, values.value))
            host.open(passwordRestoreScreens.setNewPasswordScreen(data, result.userId, dependencies.navigation))
        } catch (e: HttpException) {
            // 410 means the restore token is no longer valid; the token error leads the user to
            // exit.
            screenStates.emit(
                if (e.code() == HTTP_GONE) ScreenState.TokenError(resourceManager.getString(R.string.restore_token_expired))
                else ScreenState.ErrorDialog
            )
        } catch (e: Exception) {
            // Network and parsing failures all show the generic error dialog.
            screenStates.emit(ScreenState.ErrorDialog)
        }
    }

    fun onBackPressed() {
        // Back only emits Close; the fragment decides what follows.
        screenStates.tryEmit(ScreenState.Close)
    }

    fun onInterruptConfirmed() = host.exit()

    fun onRottenTokenConfirmed() = host.exit()

    sealed class ScreenState {
        data class CityChoice(val regionId: Int, val selectedCountryId: Int) : ScreenState()
        data class CityPicker(val choices: List<RegistrationChoice>) : ScreenState()
        data object Close : ScreenState()
        data class CountryChoice(val selectedCountryId: Int) : ScreenState()
        data class DatePicker(val calendar: Calendar) : ScreenState()
        data object ErrorDialog : ScreenState()
        data class RegionChoice(val countryId: Int, val selectedRegionId: Int) : ScreenState()
        data class RegionPicker(val choices: List<RegistrationChoice>) : ScreenState()
        data class TokenError(val message: String) : ScreenState()
    }

    private companion object {
        const val KEY_VALUES = "ADDITIONAL_INFORMATION_VALUES"
        const val MIN_PHONE_DIGITS = 7
        const val ADULT_AGE = 18
        const val HTTP_GONE = 410
        val TYPED = setOf(FieldName.LAST_NAME, FieldName.FIRST_NAME, FieldName.PHONE)
        /**
         * Insertion order is display order; the keys also define which fields the confirm check
         * requires.
         */
        val FIELDS = linkedMapOf(
            FieldName.LAST_NAME to R.string.additional_last_name,
            FieldName.FIRST_NAME to R.string.additional_first_name,
            FieldName.BIRTH_DATE to R.string.reg_date,
            FieldName.PHONE to R.string.phone_hint,
            FieldName.COUNTRY to R.string.reg_country_x,
            FieldName.REGION to R.string.reg_region,
            FieldName.CITY to R.string.reg_city,
        )
    }
}
