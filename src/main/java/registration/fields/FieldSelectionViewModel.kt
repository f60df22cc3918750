/*
 * Routes selection commands from pick lists into the shared registration state, and mirrors each
 * changed value into the SavedStateHandle under a fixed key. processAction branches on the
 * selected item's type. Document type, region, city and currency go through updateState, which
 * rewrites the data and replaces the fields map using generateFieldsValidation. Citizenship and
 * country picks instead reset their dependent values and drop those entries from the fields map,
 * so the dependent fields have to be picked again.
 */
package registration.fields

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.choice.ChoiceItem.CityItem
import registration.choice.ChoiceItem.CountryItem
import registration.choice.ChoiceItem.CurrencyItem
import registration.choice.ChoiceItem.DocumentTypeItem
import registration.choice.ChoiceItem.PhoneCodeItem
import registration.choice.ChoiceItem.PhoneItem
import registration.choice.ChoiceItem.RegionItem
import registration.mappers.toCitizenshipStateModel
import registration.mappers.toCityStateModel
import registration.mappers.toCountryStateModel
import registration.mappers.toCurrencyStateModel
import registration.mappers.toDocumentTypeStateModel
import registration.mappers.toPhoneCountryStateModel
import registration.mappers.toRegionStateModel
import fieldmodels.CitizenshipModel
import fieldmodels.CountryStateModel
import fieldmodels.PhoneModel
import handlers.FieldCommand
import state.RegistrationFieldsStateModel
import state.RegistrationState

class FieldSelectionViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    state: MutableStateFlow<RegistrationState>
) : FieldActionViewModel.SelectField(state) {

    /**
     * A new lambda is built on each call, and it only forwards the command to processAction.
     */
    override fun handler(): (FieldCommand.FieldSelection) -> Unit = { action ->
        processAction(action)
    }

    // Handle SelectField action
    private fun processAction(action: FieldCommand.FieldSelection) {
        // CountryItem sets citizenship here, not country. Country is set from PhoneItem and
        // PhoneCodeItem, which also carry the dial code and the mask.
        when (val field = action.field) {
            is CountryItem -> updateCitizenship(field.toCitizenshipStateModel(false))
            is DocumentTypeItem -> updateState(RegistrationFieldType.DOCUMENT_TYPE) { data ->
                data.copy(documentType = field.toDocumentTypeStateModel()).also {
                    // The saved value is taken from the freshly copied data, so the handle and the
                    // flow hold the same document type.
                    savedStateHandle["DOCUMENT_TYPE"] = it.documentType
                }
            }
            is PhoneItem -> updateCountry(field.toCountryStateModel(), field.phoneCode, field.phoneMask.mask)
            is PhoneCodeItem -> updateCountry(field.toPhoneCountryStateModel(), field.phoneCode, field.phoneMask.mask)
            is RegionItem -> updateState(RegistrationFieldType.REGION) { data ->
                data.copy(region = field.toRegionStateModel(), city = null).also {
                    // A new region makes the old city invalid, so city is nulled both in the data
                    // and in the handle.
                    savedStateHandle["REGION"] = it.region
                    savedStateHandle["CITY"] = null
                }
            }
            is CityItem -> updateState(RegistrationFieldType.CITY) { data ->
                data.copy(city = field.toCityStateModel()).also {
                    savedStateHandle["CITY"] = it.city
                }
            }
            is CurrencyItem -> updateState(RegistrationFieldType.CURRENCY) { data ->
                data.copy(currency = field.toCurrencyStateModel()).also {
                    savedStateHandle["CURRENCY"] = it.currency
                }
            }
        }
    }

    // Update citizenship-related state
    fun updateCitizenship(citizenshipStateModel: CitizenshipModel) {
        // The copy is taken from the flow's value at call time, before the update block runs.
        val fields = stateFlow.value.fields.toMutableMap()

        // Clear related fields
        listOf(
            RegistrationFieldType.CITIZENSHIP,
            RegistrationFieldType.DOCUMENT_TYPE,
            RegistrationFieldType.PASSPORT_NUMBER
        ).forEach { fields.remove(it) }

        // Update state flow
        stateFlow.update {
            // Document type and passport number depend on citizenship, so they are cleared here.
            // Unlike updateState, this path regenerates no validation and only removes entries.
            val data = it.data.copy(
                citizenship = citizenshipStateModel,
                documentType = null,
                passportNumber = null
            )
            // All three keys are written, the last two with null, so the saved state matches the
            // cleared data.
            savedStateHandle["CITIZENSHIP"] = data.citizenship
            savedStateHandle["DOCUMENT_TYPE"] = data.documentType
            savedStateHandle["PASSPORT_NUMBER"] = data.passportNumber
            it.copy(fields = fields, data = data)
        }
    }

    // Update country-related state
    fun updateCountry(country: CountryStateModel, phoneCode: String, phoneMask: String) {
        val fields = stateFlow.value.fields.toMutableMap()

        // Clear related fields
        listOf(
            RegistrationFieldType.COUNTRY,
            RegistrationFieldType.PHONE,
            RegistrationFieldType.REGION,
            RegistrationFieldType.CITY
        ).forEach { fields.remove(it) }

        // Update state flow
        stateFlow.update {
            // The number is emptied, while the code and mask come from the selection. For example,
            // phoneCode "7" is stored as "+7". An existing PhoneModel is copied, which keeps its
            // other properties; otherwise a new one is built.
            val data = it.data.copy(
                country = country,
                region = null,
                city = null,
                phone = it.data.phone?.copy(phone = "", phoneCode = "+$phoneCode", phoneMask = phoneMask)
                    ?: PhoneModel(
                        phone = "",
                        phoneCode = "+$phoneCode",
                        phoneMask = phoneMask
                    )
            )
            // Region and city are saved as null because the new country invalidates them.
            savedStateHandle["COUNTRY"] = data.country
            savedStateHandle["PHONE"] = data.phone
            savedStateHandle["REGION"] = null
            savedStateHandle["CITY"] = null
            it.copy(fields = fields, data = data)
        }
    }

    // Applies an update to the form data, then revalidates the given field type
    private inline fun updateState(
        type: RegistrationFieldType,
        crossinline update: (RegistrationFieldsStateModel) -> RegistrationFieldsStateModel
    ) {
        // This replaces the whole fields map with generateFieldsValidation(type) instead of
        // editing the current map.
        stateFlow.update {
            it.copy(
                data = update(it.data),
                fields = generateFieldsValidation(type)
            )
        }
    }
}
