/*
 * Turns taps on the profile editor's choice fields into picker requests. Each handler wraps its
 * ids in a Picker and sends it through one private action flow, which the screen collects through
 * getPickers. The handlers suspend until send returns, so callers must run them from a coroutine.
 */
package clicks

import kotlinx.coroutines.flow.Flow
import org.melvorix.personal.impl.domain.model.ProfileItemEnum
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow
import org.melvorix.ui_common.viewmodel.core.ViewModelDelegate

/** The choice fields of the profile editor ask for a picker. */
interface ProfileEditClickListener {
    suspend fun onCountryClicked(countryId: Int)
    suspend fun onRegionClicked(countryId: Int, regionId: Int)
    suspend fun onCityClicked(regionId: Int, cityId: Int)
    suspend fun onDocumentClicked(countryId: Int, documentId: Int)
    suspend fun onDateClicked(key: ProfileItemEnum)
}

/** Turns the taps on choice fields into picker requests for the screen. */
class ProfileEditClickListenerViewModelDelegate : ViewModelDelegate(), ProfileEditClickListener {
    /**
     * One case per field: the tapped field's current id becomes selectedId, Region and Document
     * also carry the country id passed with the tap, and City carries the region id.
     */
    sealed interface Picker {
        data class Country(val selectedId: Int) : Picker
        data class Region(val countryId: Int, val selectedId: Int) : Picker
        data class City(val regionId: Int, val selectedId: Int) : Picker
        data class Document(val countryId: Int, val selectedId: Int) : Picker
        data class Date(val key: ProfileItemEnum) : Picker
    }

    /**
     * The only sender for all handlers; the screen sees it as a plain Flow.
     */
    private val pickers = OneExecuteActionFlow<Picker>()

    fun getPickers(): Flow<Picker> = pickers

    override suspend fun onCountryClicked(countryId: Int) = pickers.send(Picker.Country(countryId))

    /**
     * Arguments map straight into the Picker: onRegionClicked(7, 42) sends Region(countryId = 7,
     * selectedId = 42).
     */
    override suspend fun onRegionClicked(countryId: Int, regionId: Int) = pickers.send(Picker.Region(countryId, regionId))

    override suspend fun onCityClicked(regionId: Int, cityId: Int) = pickers.send(Picker.City(regionId, cityId))

    override suspend fun onDocumentClicked(countryId: Int, documentId: Int) = pickers.send(Picker.Document(countryId, documentId))

    /**
     * A date field sends its own key, since the picker has no id to preselect.
     */
    override suspend fun onDateClicked(key: ProfileItemEnum) = pickers.send(Picker.Date(key))
}
