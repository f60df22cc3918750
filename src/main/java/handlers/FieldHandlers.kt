/*
 * Each handler turns one kind of FieldCommand into a FieldChange: a copy of the form data with the
 * new value, the field type that changed, and the SavedStateHandle entries keyed by that field's
 * enum name. FieldHandler.actionHandler applies the change inside MutableStateFlow.update, writes
 * the saved entries, and stores validate's result for that one field type in the fields map.
 * Handlers built with no SavedStateHandle (password, promo code, rules, consents and repeated
 * password) keep their values only in the flow. The country and region handlers also clear the
 * dependent selections, in both the data and the saved entries.
 */
package handlers

import androidx.lifecycle.SavedStateHandle
import fieldmodels.PhoneModel
import fields.RegistrationFieldErrorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import org.melvorix.registration.impl.domain.models.RegistrationFieldType.*
import state.RegistrationFieldsStateModel
import state.RegistrationState

/** A field's new value: the form data with it, and the SavedStateHandle entries that mirror it. */
class FieldChange(val type: RegistrationFieldType, val data: RegistrationFieldsStateModel, val saved: Map<String, Any?> = emptyMap())

/**
 * Applies one kind of [FieldCommand] to the shared registration state, writes the saved copies
 * (when the handler keeps any) and validates the changed field.
 */
abstract class FieldHandler<C : FieldCommand>(
    private val savedStateHandle: SavedStateHandle?,
    private val state: MutableStateFlow<RegistrationState>,
) {
    /**
     * The change is computed from the current data passed in. update may run its lambda again if
     * the state changed at the same moment, so the change should depend only on its arguments.
     */
    protected abstract fun change(command: C, data: RegistrationFieldsStateModel): FieldChange

    /**
     * Every handler shares the same state flow, so commands for different fields build on each
     * other's latest data.
     */
    fun actionHandler(command: C) {
        state.update { current ->
            val change = change(command, current.data)
            // With a null handle nothing is written. Keys with null values are still set, which is
            // how the cascading handlers clear saved region and city.
            change.saved.forEach { (key, value) -> savedStateHandle?.set(key, value) }
            // Adding the pair replaces that type's previous error. Only the changed type is
            // checked again: a new password leaves the REPEAT_PASSWORD entry as it was until the
            // repeated password changes.
            current.copy(data = change.data, fields = current.fields + (change.type to validate(change.type, change.data)))
        }
    }
}

/** Text fields may not be empty, an email needs an "@" and the repeated password must match. */
fun validate(type: RegistrationFieldType, data: RegistrationFieldsStateModel): RegistrationFieldErrorModel {
    // Only these six fields are checked; every other type returns None at once, without looking at
    // its value.
    val text = when (type) {
        FIRST_NAME -> data.firstName
        LAST_NAME -> data.lastName
        EMAIL -> data.email
        PASSWORD -> data.password
        REPEAT_PASSWORD -> data.repeatPassword
        // A missing phone model counts as empty text, so it gives Empty.
        PHONE -> data.phone?.phone.orEmpty()
        else -> return RegistrationFieldErrorModel.None
    }
    // Blankness is checked first, so a blank email gives Empty rather than Wrong.
    return when {
        text.isBlank() -> RegistrationFieldErrorModel.Empty
        // For example, "user.mail" gives Wrong and "a@b" gives None; no other email format is
        // checked.
        type == EMAIL && '@' !in text -> RegistrationFieldErrorModel.Wrong
        // The raw strings are compared, so password "abc" with repeat "abc " gives Wrong.
        type == REPEAT_PASSWORD && text != data.password -> RegistrationFieldErrorModel.Wrong
        else -> RegistrationFieldErrorModel.None
    }
}

class PersonalInfoHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.PersonalInfo>(savedStateHandle, state) {
    /**
     * Every field type not listed, FIRST_NAME included, falls to the else branch and sets
     * firstName from value.
     */
    override fun change(command: FieldCommand.PersonalInfo, data: RegistrationFieldsStateModel) = when (command.field) {
        LAST_NAME -> FieldChange(LAST_NAME, data.copy(lastName = command.value), mapOf("LAST_NAME" to command.value))
        MIDDLE_NAME -> FieldChange(MIDDLE_NAME, data.copy(middleName = command.value), mapOf("MIDDLE_NAME" to command.value))
        INN -> FieldChange(INN, data.copy(inn = command.value), mapOf("INN" to command.value))
        // DATE takes date and ignores value; a null date is stored and saved as null.
        DATE -> FieldChange(DATE, data.copy(date = command.date), mapOf("DATE" to command.date))
        else -> FieldChange(FIRST_NAME, data.copy(firstName = command.value), mapOf("FIRST_NAME" to command.value))
    }
}

class AddressHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Address>(savedStateHandle, state) {
    /**
     * Every field type other than POST_CODE sets address.
     */
    override fun change(command: FieldCommand.Address, data: RegistrationFieldsStateModel) =
        if (command.field == POST_CODE) FieldChange(POST_CODE, data.copy(postCode = command.value), mapOf("POST_CODE" to command.value))
        else FieldChange(ADDRESS, data.copy(address = command.value), mapOf("ADDRESS" to command.value))
}

class SecondNameHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.SecondName>(savedStateHandle, state) {
    override fun change(command: FieldCommand.SecondName, data: RegistrationFieldsStateModel) =
        FieldChange(SECOND_LAST_NAME, data.copy(secondLastName = command.value), mapOf("SECOND_LAST_NAME" to command.value))
}

class DocumentHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Document>(savedStateHandle, state) {
    /**
     * Every field type other than the two dates sets passportNumber from number, and date is
     * ignored there.
     */
    override fun change(command: FieldCommand.Document, data: RegistrationFieldsStateModel) = when (command.field) {
        PASSPORT_DATE_ISSUE -> FieldChange(PASSPORT_DATE_ISSUE, data.copy(passportDateIssue = command.date), mapOf("PASSPORT_DATE_ISSUE" to command.date))
        PASSPORT_DATE_EXPIRE -> FieldChange(PASSPORT_DATE_EXPIRE, data.copy(passportDateExpire = command.date), mapOf("PASSPORT_DATE_EXPIRE" to command.date))
        else -> FieldChange(PASSPORT_NUMBER, data.copy(passportNumber = command.number), mapOf("PASSPORT_NUMBER" to command.number))
    }
}

class EmailHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Email>(savedStateHandle, state) {
    override fun change(command: FieldCommand.Email, data: RegistrationFieldsStateModel) =
        FieldChange(EMAIL, data.copy(email = command.value), mapOf("EMAIL" to command.value))
}

class CurrencyHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Currency>(savedStateHandle, state) {
    override fun change(command: FieldCommand.Currency, data: RegistrationFieldsStateModel) =
        FieldChange(CURRENCY, data.copy(currency = command.currency), mapOf("CURRENCY" to command.currency))
}

/** A new region makes the chosen city stale. */
class RegionHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Region>(savedStateHandle, state) {
    /**
     * The region change also sets city to null both in the data and under the "CITY" key.
     */
    override fun change(command: FieldCommand.Region, data: RegistrationFieldsStateModel) =
        FieldChange(REGION, data.copy(region = command.region, city = null), mapOf("REGION" to command.region, "CITY" to null))
}

class PhoneHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Phone>(savedStateHandle, state) {
    override fun change(command: FieldCommand.Phone, data: RegistrationFieldsStateModel): FieldChange {
        // An existing phone model keeps its other fields and gets only the new number; with no
        // model yet, one is made with an empty second field.
        val phone = data.phone?.copy(phone = command.number) ?: PhoneModel(command.number, "")
        // The whole PhoneModel is saved under "PHONE", not only the number.
        return FieldChange(PHONE, data.copy(phone = phone), mapOf("PHONE" to phone))
    }
}

class CityHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.City>(savedStateHandle, state) {
    override fun change(command: FieldCommand.City, data: RegistrationFieldsStateModel) =
        FieldChange(CITY, data.copy(city = command.city), mapOf("CITY" to command.city))
}

class BonusHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Bonus>(savedStateHandle, state) {
    override fun change(command: FieldCommand.Bonus, data: RegistrationFieldsStateModel) =
        FieldChange(BONUS, data.copy(bonus = command.bonus), mapOf("BONUS" to command.bonus))
}

/** A new country makes the chosen region and city stale. */
class CountryHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Country>(savedStateHandle, state) {
    /**
     * Country, region and city are reset together, so no region or city from the old country
     * survives in the data or the saved state.
     */
    override fun change(command: FieldCommand.Country, data: RegistrationFieldsStateModel) =
        FieldChange(COUNTRY, data.copy(country = command.country, region = null, city = null),
            mapOf("COUNTRY" to command.country, "REGION" to null, "CITY" to null))
}

class GenderHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Gender>(savedStateHandle, state) {
    override fun change(command: FieldCommand.Gender, data: RegistrationFieldsStateModel) =
        FieldChange(GENDER, data.copy(gender = command.gender), mapOf("GENDER" to command.gender))
}

class SocialHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Social>(savedStateHandle, state) {
    override fun change(command: FieldCommand.Social, data: RegistrationFieldsStateModel) =
        FieldChange(SOCIAL, data.copy(social = command.social), mapOf("SOCIAL" to command.social))
}

class AgreementHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Agreement>(savedStateHandle, state) {
    override fun change(command: FieldCommand.Agreement, data: RegistrationFieldsStateModel) =
        FieldChange(POLITICALLY_EXPOSED_PERSON, data.copy(politicallyExposedPerson = command.politicallyExposedPerson),
            mapOf("POLITICALLY_EXPOSED_PERSON" to command.politicallyExposedPerson))
}

/** A referral code fills the promo code. */
class ReferralHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Referral>(savedStateHandle, state) {
    /**
     * A referral code and a typed promo code write the same field. validate returns None for
     * PROMO_CODE.
     */
    override fun change(command: FieldCommand.Referral, data: RegistrationFieldsStateModel) =
        FieldChange(PROMO_CODE, data.copy(promoCode = command.code), mapOf("PROMO_CODE" to command.code))
}

class SocialLoginHandler(savedStateHandle: SavedStateHandle, state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.SocialLogin>(savedStateHandle, state) {
    /**
     * The change is reported as SOCIAL, and the social type is saved under "SOCIAL_TYPE_SELECTED"
     * beside it.
     */
    override fun change(command: FieldCommand.SocialLogin, data: RegistrationFieldsStateModel) =
        FieldChange(SOCIAL, data.copy(social = command.social, socialTypeSelected = command.social.socialType),
            mapOf("SOCIAL" to command.social, "SOCIAL_TYPE_SELECTED" to command.social.socialType))
}

/**
 * With a null handle the password lives only in the state flow.
 */
class PasswordHandler(state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Password>(null, state) {
    override fun change(command: FieldCommand.Password, data: RegistrationFieldsStateModel) =
        FieldChange(PASSWORD, data.copy(password = command.value))
}

class PromoCodeHandler(state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.PromoCode>(null, state) {
    override fun change(command: FieldCommand.PromoCode, data: RegistrationFieldsStateModel) =
        FieldChange(PROMO_CODE, data.copy(promoCode = command.value))
}

class RulesHandler(state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Rules>(null, state) {
    /**
     * Both flags report RULES_CONFIRMATION, which validate maps to None.
     */
    override fun change(command: FieldCommand.Rules, data: RegistrationFieldsStateModel) = FieldChange(
        RULES_CONFIRMATION,
        if (command.all) data.copy(rulesConfirmationAll = command.checked) else data.copy(rulesConfirmation = command.checked)
    )
}

class ConsentHandlerInner(state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.Consent>(null, state) {
    /**
     * The reported type is the command's own field, so a GDPR command records its result under
     * GDPR.
     */
    override fun change(command: FieldCommand.Consent, data: RegistrationFieldsStateModel) = FieldChange(
        command.field,
        when (command.field) {
            GDPR -> data.copy(gdpr = command.checked)
            COMMERCIAL_COMMUNICATION -> data.copy(commercialCommunication = command.checked)
            SHARE_PERSONAL_DATA -> data.copy(sharePersonalData = command.checked)
            EMAIL_BETS -> data.copy(emailBets = command.checked)
            EMAIL_NEWS -> data.copy(emailNews = command.checked)
            else -> data.copy(ageConfirmation = command.checked)
        }
    )
}

class RepeatPasswordHandler(state: MutableStateFlow<RegistrationState>) : FieldHandler<FieldCommand.RepeatPassword>(null, state) {
    /**
     * validate compares the new value with the password already in the data.
     */
    override fun change(command: FieldCommand.RepeatPassword, data: RegistrationFieldsStateModel) =
        FieldChange(REPEAT_PASSWORD, data.copy(repeatPassword = command.value))
}
