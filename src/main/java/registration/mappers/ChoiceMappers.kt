/*
 * Extension functions that turn each registration choice into the state model its field keeps,
 * copying id and name and, where the model has one, the country or currency code.
 */
package registration.mappers

import fieldmodels.CitizenshipModel
import fieldmodels.CityModel
import fieldmodels.CountryStateModel
import fieldmodels.CurrencyStateModel
import fieldmodels.DocumentTypeModel
import fieldmodels.RegionModel
import registration.choice.ChoiceItem

fun ChoiceItem.CountryItem.toCitizenshipStateModel(isAllowed: Boolean) = CitizenshipModel(id, name, isAllowed)

fun ChoiceItem.DocumentTypeItem.toDocumentTypeStateModel() = DocumentTypeModel(id, name)

/**
 * The phone code and mask are not carried over; PhoneCodeItem maps the same way below.
 */
fun ChoiceItem.PhoneItem.toCountryStateModel() = CountryStateModel(id, name, countryCode)

fun ChoiceItem.PhoneCodeItem.toPhoneCountryStateModel() = CountryStateModel(id, name, countryCode)

fun ChoiceItem.RegionItem.toRegionStateModel() = RegionModel(id, name)

fun ChoiceItem.CityItem.toCityStateModel() = CityModel(id, name)

fun ChoiceItem.CurrencyItem.toCurrencyStateModel() = CurrencyStateModel(id, name, code)
