/*
 * Holds the registration screen's state in two immutable data classes. RegistrationState carries
 * the loading and sending flags, the pending events, the field list, the per-field validation
 * results and the entered values. RegistrationFieldsStateModel holds the values themselves, one
 * property per field. A change is made with copy(). Equality compares every constructor property,
 * so two states are equal only when every flag, list, map and value matches.
 */
package state

import events.RegistrationEvent
import fieldmodels.BonusModel
import fieldmodels.CitizenshipModel
import fieldmodels.CityModel
import fieldmodels.CountryStateModel
import fieldmodels.CurrencyStateModel
import fieldmodels.DocumentTypeModel
import fieldmodels.PhoneModel
import fieldmodels.RegionModel
import fieldmodels.SocialModel
import fields.RegistrationFieldErrorModel
import fields.RegistrationFieldItem
import org.melvorix.registration.api.domain.models.RegistrationType
import org.melvorix.registration.impl.domain.models.RegistrationFieldType

/**
 * The registration screen's state: [fields] holds each field's validation result (also read as
 * [fieldErrors]), [data] the values entered (also read as [fieldsState]). [fieldItems], when not
 * empty, replaces the fields that the registration type shows by default.
 */
data class RegistrationState(
    val loading: Boolean,
    val events: List<RegistrationEvent>,
    val fieldItems: List<RegistrationFieldItem>,
    val fields: Map<RegistrationFieldType, RegistrationFieldErrorModel>,
    val data: RegistrationFieldsStateModel,
    val sending: Boolean,
    val registrationType: RegistrationType,
) {
    /**
     * A body property, not a constructor one, so it takes no part in equals, hashCode, toString or
     * copy. It returns fields on every read, so the two names can never disagree.
     */
    val fieldErrors: Map<RegistrationFieldType, RegistrationFieldErrorModel> get() = fields
    /**
     * Read from data on each access, so after a copy() that replaces data this alias shows the new
     * values at once.
     */
    val fieldsState: RegistrationFieldsStateModel get() = data
}

/** The values of the registration form, one per field; each is kept under its key in the SavedStateHandle. */
data class RegistrationFieldsStateModel(
    val address: String,
    val ageConfirmation: Boolean,
    val bonus: BonusModel?,
    val city: CityModel?,
    val commercialCommunication: Boolean,
    val country: CountryStateModel?,
    val currency: CurrencyStateModel?,
    val date: Long?,
    val documentType: DocumentTypeModel?,
    val email: String,
    val firstName: String,
    val gdpr: Boolean,
    val lastName: String,
    val middleName: String,
    val citizenship: CitizenshipModel?,
    val passportNumber: String?,
    val password: String,
    val phone: PhoneModel?,
    val politicallyExposedPerson: Boolean?,
    val postCode: String,
    val promoCode: String?,
    val region: RegionModel?,
    val repeatPassword: String,
    val rulesConfirmation: Boolean,
    val rulesConfirmationAll: Boolean,
    val secondLastName: String,
    val emailBets: Boolean,
    val emailNews: Boolean,
    val sharePersonalData: Boolean,
    val socialTypeSelected: Int?,
    val social: SocialModel?,
    val gender: Int?,
    val passwordRequirementsExpanded: Boolean,
    val hasBonusesSaved: Boolean,
    val passportDateExpire: Long?,
    val passportDateIssue: Long?,
    val inn: String,
    val registrationFields: Int? = null,
) {
    /**
     * birthDate, socialNetwork and countryCode only read date, socialTypeSelected and country.
     * Being body properties, they stay out of equals and copy, so a copy that changes date changes
     * birthDate with it.
     */
    val birthDate: Long? get() = date
    val socialNetwork: Int? get() = socialTypeSelected
    /**
     * Null whenever no country is chosen, because the safe call stops at a null country.
     */
    val countryCode: String? get() = country?.code
    /** Bonuses can be chosen once the server has offered some. */
    val bonusEnabled: Boolean get() = hasBonusesSaved
}
