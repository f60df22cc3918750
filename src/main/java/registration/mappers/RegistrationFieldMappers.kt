/*
 * Builds the display model for each registration form field from the shared form state. Each
 * extension reads the values it needs from RegistrationFieldsStateModel and looks up its own error
 * in the error map by its RegistrationFieldType. It then packs text, id, enabled flag, title and
 * error into one RegistrationFieldModel. Selected values supply the text and id, giving an empty
 * string and -1 when nothing is chosen. Fields depend on one another through their enabled flags:
 * country is always enabled, region waits for a country and city for a region, document type waits
 * for a citizenship, and both passport dates wait for a document type.
 */
package registration.mappers

import state.RegistrationFieldsStateModel
import fieldmodels.CurrencyStateModel
import resources.StringResources
import com.melvorix.social.core.SocialNetworkResources
import fields.RegistrationFieldItem
import resources.ResourceManager
import java.text.SimpleDateFormat
import java.util.Locale
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import fields.RegistrationFieldErrorModel
import ui.RegistrationFieldModel
import ui.RegistrationFieldModel.Payload

/**
 * Turns epoch milliseconds into day.month.year text, with a two-digit day and month and a
 * four-digit year. Null gives an empty string, so an unset date shows as a blank field. A new
 * SimpleDateFormat is built on every call because that class keeps mutable state and cannot be
 * shared between threads. The formatter uses the default time zone, so the same millisecond value
 * can show a different day in different zones. The passport issue and expiry fields also use it.
 */
fun formatBirthDate(birthDateMillis: Long?): String {
    if (birthDateMillis == null) return ""
    return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(birthDateMillis)
}

/**
 * Produces the currency name followed by its code in parentheses: name Euro with code EUR gives
 * "Euro (EUR)". An empty code yields just "Euro", and a null model yields an empty string.
 */
fun currencyLabel(currencyStateModel: CurrencyStateModel?): String {
    if (currencyStateModel == null) return ""
    val code = if (currencyStateModel.code.isNotEmpty()) " (${currencyStateModel.code})" else ""
    return currencyStateModel.name + code
}

/**
 * Bonus field, enabled only by the state's bonusEnabled flag and independent of every other
 * selection. The shown text is the chosen bonus name, empty when none is set.
 */
fun RegistrationFieldItem.Bonus.bonusField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, RegistrationFieldErrorModel>
): RegistrationFieldModel {
    val type = RegistrationFieldType.BONUS
    val bonus = registrationFieldsStateModel.bonus
    return RegistrationFieldModel(
        type = type,
        text = Payload.Text(bonus?.name.orEmpty()),
        id = bonus?.id ?: -1,
        enabled = Payload.Enabled(registrationFieldsStateModel.bonusEnabled),
        title = Payload.Title(
            label(required, resourceManager.getString(StringResources.bonus))
        ),
        error = Payload.Error(
            errorText(registrationFieldModelErrorMap[type], resourceManager)
        )
    )
}

/**
 * Citizenship field. Its enabled flag is the inverse of the model's isAllowed, so a missing
 * citizenship or isAllowed false leaves the field editable, while isAllowed true locks it.
 */
fun RegistrationFieldItem.Citizenship.citizenshipField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, RegistrationFieldErrorModel>
): RegistrationFieldModel {
    val type = RegistrationFieldType.CITIZENSHIP
    val citizenship = registrationFieldsStateModel.citizenship
    return RegistrationFieldModel(
        type = type,
        text = Payload.Text(citizenship?.name.orEmpty()),
        id = citizenship?.id ?: -1,
        enabled = Payload.Enabled(citizenship?.isAllowed != true),
        title = Payload.Title(
            label(required, resourceManager.getString(StringResources.reg_nationality_x))
        ),
        error = Payload.Error(
            errorText(registrationFieldModelErrorMap[type], resourceManager)
        )
    )
}

/**
 * City field, enabled only once a region is in the state. The check looks at the region, not at
 * whether a city is already set, so a stale city stays shown but locked if the region is cleared.
 */
fun RegistrationFieldItem.City.cityField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, RegistrationFieldErrorModel>
): RegistrationFieldModel {
    val type = RegistrationFieldType.CITY
    val city = registrationFieldsStateModel.city
    return RegistrationFieldModel(
        type = type,
        text = Payload.Text(city?.name.orEmpty()),
        id = city?.id ?: -1,
        enabled = Payload.Enabled(registrationFieldsStateModel.region != null),
        title = Payload.Title(
            label(required, resourceManager.getString(StringResources.reg_city))
        ),
        error = Payload.Error(
            errorText(registrationFieldModelErrorMap[type], resourceManager)
        )
    )
}

/**
 * Country field, always enabled. It heads the country, region and city chain that gates the other
 * location fields.
 */
fun RegistrationFieldItem.Country.countryField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, RegistrationFieldErrorModel>
): RegistrationFieldModel {
    val type = RegistrationFieldType.COUNTRY
    val country = registrationFieldsStateModel.country
    return RegistrationFieldModel(
        type = type,
        text = Payload.Text(country?.name.orEmpty()),
        id = country?.id ?: -1,
        enabled = Payload.Enabled(true),
        title = Payload.Title(
            label(required, resourceManager.getString(StringResources.reg_country_x))
        ),
        error = Payload.Error(
            errorText(registrationFieldModelErrorMap[type], resourceManager)
        )
    )
}

/**
 * Currency field. Unlike the other pickers, its text comes from currencyLabel, so the currency
 * code appears next to the name.
 */
fun RegistrationFieldItem.Currency.currencyField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, RegistrationFieldErrorModel>
): RegistrationFieldModel {
    val type = RegistrationFieldType.CURRENCY
    val currency = registrationFieldsStateModel.currency
    return RegistrationFieldModel(
        type = type,
        text = Payload.Text(currencyLabel(currency)),
        id = currency?.id ?: -1,
        enabled = Payload.Enabled(true),
        title = Payload.Title(
            label(required, resourceManager.getString(StringResources.currency))
        ),
        error = Payload.Error(
            errorText(registrationFieldModelErrorMap[type], resourceManager)
        )
    )
}

/**
 * Date field, filled through formatBirthDate from the state's birthDate. It carries no selection,
 * so its id is fixed at -1.
 */
fun RegistrationFieldItem.Date.dateField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, RegistrationFieldErrorModel>
): RegistrationFieldModel {
    val type = RegistrationFieldType.DATE
    return RegistrationFieldModel(
        type = type,
        text = Payload.Text(formatBirthDate(registrationFieldsStateModel.birthDate)),
        id = -1,
        enabled = Payload.Enabled(true),
        title = Payload.Title(
            label(required, resourceManager.getString(StringResources.reg_date))
        ),
        error = Payload.Error(
            errorText(registrationFieldModelErrorMap[type], resourceManager)
        )
    )
}

/**
 * Document type field. Setting it enables both passport date fields, and its id feeds their
 * required check.
 */
fun RegistrationFieldItem.DocumentType.documentTypeField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, RegistrationFieldErrorModel>
): RegistrationFieldModel {
    val type = RegistrationFieldType.DOCUMENT_TYPE
    val document = registrationFieldsStateModel.documentType
    // The id is -1 until a document type is set. The field is enabled only after a citizenship is
    // chosen.
    return RegistrationFieldModel(
        type = type,
        text = Payload.Text(document?.name.orEmpty()),
        id = document?.id ?: -1,
        enabled = Payload.Enabled(registrationFieldsStateModel.citizenship != null),
        title = Payload.Title(
            label(required, resourceManager.getString(StringResources.document_type))
        ),
        error = Payload.Error(
            errorText(registrationFieldModelErrorMap[type], resourceManager)
        )
    )
}

/**
 * Passport expiry field, enabled once a document type is chosen. Its title is marked required when
 * the receiver's own required flag is set or the chosen document type has id 126. For a type with
 * any other id, such as 5, the required flag alone decides.
 */
fun RegistrationFieldItem.PassportDateExpire.passportDateExpireField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, RegistrationFieldErrorModel>
): RegistrationFieldModel {
    val type = RegistrationFieldType.PASSPORT_DATE_EXPIRE
    return RegistrationFieldModel(
        type = type,
        text = Payload.Text(formatBirthDate(registrationFieldsStateModel.passportDateExpire)),
        id = -1,
        enabled = Payload.Enabled(registrationFieldsStateModel.documentType != null),
        title = Payload.Title(
            label(
                // document type 126 always marks this date as required
                required || registrationFieldsStateModel.documentType?.id == 126,
                resourceManager.getString(StringResources.document_date_of_expire)
            )
        ),
        error = Payload.Error(
            errorText(registrationFieldModelErrorMap[type], resourceManager)
        )
    )
}

/**
 * Passport issue field, which mirrors the expiry field. It uses the same enabling rule and the
 * same required rule, and its text is formatted through formatBirthDate from passportDateIssue.
 */
fun RegistrationFieldItem.PassportDateIssue.passportDateIssueField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, RegistrationFieldErrorModel>
): RegistrationFieldModel {
    val type = RegistrationFieldType.PASSPORT_DATE_ISSUE
    return RegistrationFieldModel(
        type = type,
        text = Payload.Text(formatBirthDate(registrationFieldsStateModel.passportDateIssue)),
        id = -1,
        enabled = Payload.Enabled(registrationFieldsStateModel.documentType != null),
        title = Payload.Title(
            label(
                // document type 126 always marks this date as required
                required || registrationFieldsStateModel.documentType?.id == 126,
                resourceManager.getString(StringResources.document_date_of_issue)
            )
        ),
        error = Payload.Error(
            errorText(registrationFieldModelErrorMap[type], resourceManager)
        )
    )
}

/**
 * Region field, enabled once a country is chosen. It is the middle link between country and city,
 * so clearing the country also locks the city through the region.
 */
fun RegistrationFieldItem.Region.regionField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, RegistrationFieldErrorModel>
): RegistrationFieldModel {
    val type = RegistrationFieldType.REGION
    val region = registrationFieldsStateModel.region
    return RegistrationFieldModel(
        type = type,
        text = Payload.Text(region?.name.orEmpty()),
        id = region?.id ?: -1,
        enabled = Payload.Enabled(registrationFieldsStateModel.country != null),
        title = Payload.Title(
            label(required, resourceManager.getString(StringResources.reg_region))
        ),
        error = Payload.Error(
            errorText(registrationFieldModelErrorMap[type], resourceManager)
        )
    )
}

/**
 * Social network field. The state holds the network as a bare id, which also serves as the model
 * id. The display name is looked up through SocialNetworkResources and the resource manager only
 * when a network is set. Otherwise the text is empty and the id is -1.
 */
fun RegistrationFieldItem.Social.socialField(
    resourceManager: ResourceManager,
    registrationFieldsStateModel: RegistrationFieldsStateModel,
    registrationFieldModelErrorMap: Map<RegistrationFieldType, RegistrationFieldErrorModel>
): RegistrationFieldModel {
    val type = RegistrationFieldType.SOCIAL
    val social = registrationFieldsStateModel.socialNetwork
    return RegistrationFieldModel(
        type = type,
        text = Payload.Text(social?.let { resourceManager.getString(SocialNetworkResources.nameRes(it)) }.orEmpty()),
        id = social ?: -1,
        enabled = Payload.Enabled(true),
        title = Payload.Title(
            label(required, resourceManager.getString(StringResources.select_social_network))
        ),
        error = Payload.Error(
            errorText(registrationFieldModelErrorMap[type], resourceManager)
        )
    )
}
