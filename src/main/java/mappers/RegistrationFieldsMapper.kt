/*
 * Turns the registration state into the choice-field UI models of the form, one model per field
 * item and in the items' order. Each item type is handled by its own extension from
 * registration.mappers, all given the same resource manager and the state's entered data and field
 * errors; by default the resource manager comes from the application's component.
 */
package mappers

import fields.RegistrationFieldItem
import org.melvorix.registration.api.domain.models.RegistrationType
import org.platform.app.ApplicationLoader
import registration.mappers.bonusField
import registration.mappers.citizenshipField
import registration.mappers.cityField
import registration.mappers.countryField
import registration.mappers.currencyField
import registration.mappers.dateField
import registration.mappers.documentTypeField
import registration.mappers.passportDateExpireField
import registration.mappers.passportDateIssueField
import registration.mappers.regionField
import registration.mappers.socialField
import resources.ResourceManager
import state.RegistrationState
import ui.RegistrationFieldModel

/**
 * The choice fields of the registration form as shown: those of the state's own list, or else
 * those that its registration type asks for.
 */
fun mapRegistrationFields(
    state: RegistrationState,
    appsFlyerId: String,
    referralCode: String,
    configIds: List<Int>,
    resourceManager: ResourceManager = ApplicationLoader.instance().appComponent.resourceManager,
): List<RegistrationFieldModel> {
    // A non-empty list in the state is used as it stands, even if it differs from what its
    // registration type would give; only an empty one falls back to the defaults.
    val items = state.fieldItems.ifEmpty { defaultFieldItems(state.registrationType) }
    val data = state.data
    val errors = state.fields
    // The when gives the map its value, so it must cover every RegistrationFieldItem subtype: a
    // new subtype needs a branch here or this stops compiling.
    return items.map { item ->
        when (item) {
            is RegistrationFieldItem.Bonus -> item.bonusField(resourceManager, data, errors)
            is RegistrationFieldItem.Citizenship -> item.citizenshipField(resourceManager, data, errors)
            is RegistrationFieldItem.City -> item.cityField(resourceManager, data, errors)
            is RegistrationFieldItem.Country -> item.countryField(resourceManager, data, errors)
            is RegistrationFieldItem.Currency -> item.currencyField(resourceManager, data, errors)
            is RegistrationFieldItem.Date -> item.dateField(resourceManager, data, errors)
            is RegistrationFieldItem.DocumentType -> item.documentTypeField(resourceManager, data, errors)
            is RegistrationFieldItem.PassportDateExpire -> item.passportDateExpireField(resourceManager, data, errors)
            is RegistrationFieldItem.PassportDateIssue -> item.passportDateIssueField(resourceManager, data, errors)
            is RegistrationFieldItem.Region -> item.regionField(resourceManager, data, errors)
            is RegistrationFieldItem.Social -> item.socialField(resourceManager, data, errors)
        }
    }
}

/**
 * FULL asks for ten fields, SOCIAL and REGULATOR four with the social field first, and any other
 * type only country, currency and bonus; bonus comes last in every list.
 */
fun defaultFieldItems(type: RegistrationType): List<RegistrationFieldItem> = when (type) {
    // The order listed here is the order of the resulting models, since mapRegistrationFields
    // keeps it.
    RegistrationType.FULL -> listOf(
        RegistrationFieldItem.Country(true), RegistrationFieldItem.Region(false), RegistrationFieldItem.City(false),
        RegistrationFieldItem.Currency(true), RegistrationFieldItem.Date(true), RegistrationFieldItem.Citizenship(false),
        RegistrationFieldItem.DocumentType(false), RegistrationFieldItem.PassportDateIssue(false),
        RegistrationFieldItem.PassportDateExpire(false), RegistrationFieldItem.Bonus(false)
    )
    RegistrationType.SOCIAL, RegistrationType.REGULATOR -> listOf(
        RegistrationFieldItem.Social(true), RegistrationFieldItem.Country(true),
        RegistrationFieldItem.Currency(true), RegistrationFieldItem.Bonus(false)
    )
    else -> listOf(RegistrationFieldItem.Country(true), RegistrationFieldItem.Currency(true), RegistrationFieldItem.Bonus(false))
}
