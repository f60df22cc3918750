/*
 * Lists the edits of the registration form. Each subclass carries only the new value of one field
 * or group of fields, and a matching FieldHandler applies it to the shared state. Commands that
 * cover several fields name their target with a RegistrationFieldType. Nullable payloads let a
 * selection be cleared.
 */
package handlers

import fieldmodels.BonusModel
import fieldmodels.CityModel
import fieldmodels.CountryStateModel
import fieldmodels.CurrencyStateModel
import fieldmodels.RegionModel
import fieldmodels.SocialModel
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import registration.choice.ChoiceItem

/** An edit of the registration form, routed by RegistrationViewModel.onCommand to its handler. */
sealed class FieldCommand {
    /** FIRST_NAME, LAST_NAME, MIDDLE_NAME and INN take [value]; DATE takes [date]. */
    data class PersonalInfo(val field: RegistrationFieldType, val value: String = "", val date: Long? = null) : FieldCommand()
    /**
     * Written to secondLastName and reported as SECOND_LAST_NAME.
     */
    data class SecondName(val value: String) : FieldCommand()
    /** PASSPORT_NUMBER takes [number]; PASSPORT_DATE_ISSUE and PASSPORT_DATE_EXPIRE take [date]. */
    data class Document(val field: RegistrationFieldType, val number: String? = null, val date: Long? = null) : FieldCommand()
    /**
     * Kept only in the state flow; its handler writes no SavedStateHandle entry.
     */
    data class Password(val value: String) : FieldCommand()
    data class Email(val value: String) : FieldCommand()
    /**
     * A null currency clears the choice.
     */
    data class Currency(val currency: CurrencyStateModel?) : FieldCommand()
    data class Bonus(val bonus: BonusModel?) : FieldCommand()
    /**
     * A new country also clears the chosen region and city.
     */
    data class Country(val country: CountryStateModel?) : FieldCommand()
    data class Gender(val gender: Int?) : FieldCommand()
    data class Social(val social: SocialModel?) : FieldCommand()
    /**
     * Sets promoCode directly and, like Password, is not kept in the SavedStateHandle.
     */
    data class PromoCode(val value: String) : FieldCommand()
    /**
     * all = true sets rulesConfirmationAll; otherwise only rulesConfirmation changes. Both report
     * RULES_CONFIRMATION.
     */
    data class Rules(val all: Boolean, val checked: Boolean) : FieldCommand()
    /** AGE_CONFIRMATION, GDPR, COMMERCIAL_COMMUNICATION, SHARE_PERSONAL_DATA, EMAIL_BETS or EMAIL_NEWS. */
    data class Consent(val field: RegistrationFieldType, val checked: Boolean) : FieldCommand()
    /**
     * Checked against the current password when validated.
     */
    data class RepeatPassword(val value: String) : FieldCommand()
    data class FieldSelection(val field: ChoiceItem) : FieldCommand()
    data class SocialField(val field: SocialModel?) : FieldCommand()
    data class SocialType(val field: Int?) : FieldCommand()
    data class Agreement(val politicallyExposedPerson: Boolean) : FieldCommand()
    /** ADDRESS or POST_CODE. */
    data class Address(val field: RegistrationFieldType, val value: String) : FieldCommand()
    /**
     * Fills the same promoCode value that PromoCode sets, and is also saved under "PROMO_CODE".
     */
    data class Referral(val code: String) : FieldCommand()
    data class PromoCodeView(val field: String?) : FieldCommand()
    /**
     * Sets both the social model and its socialType as the selected type.
     */
    data class SocialLogin(val social: SocialModel) : FieldCommand()
    /**
     * Replaces only the number of the existing PhoneModel.
     */
    data class Phone(val number: String) : FieldCommand()
    /**
     * A new region clears the chosen city.
     */
    data class Region(val region: RegionModel?) : FieldCommand()
    data class City(val city: CityModel?) : FieldCommand()
}
