/*
 * Turns countries, currencies and regions into RegistrationChoice rows for the registration
 * pickers. A row is marked chosen when its id equals the selected id passed in. Country and region
 * ids are Int and are widened to Long for the row id, while currency ids are already Long.
 */
package org.melvorix.client1.features.geo

import com.melvorix.onexuser.domain.entity.geo.GeoCountry
import com.melvorix.onexuser.domain.registration.RegistrationChoice
import com.melvorix.onexuser.domain.registration.RegistrationChoiceType
import com.melvorix.onexuser.domain.repositories.CurrencyInfo
import regions.RegionInfo

/** Rows of the choice lists; the row of the selected id is the chosen one. */
class RegistrationChoiceMapper {
    /**
     * The match is on the Int ids before widening, so a selectedId that no country has leaves
     * every row unchosen.
     */
    fun fromCountry(country: GeoCountry, type: RegistrationChoiceType, selectedId: Int) =
        RegistrationChoice(id = country.id.toLong(), text = country.name, type = type, isChoice = country.id == selectedId)

    /**
     * A currency row is chosen when the caller marks it checked or when its id equals
     * selectedCurrencyId. For example, currency 7 with checked false and selectedCurrencyId 7 is
     * chosen. Name N and code C give the text "N (C)".
     */
    fun fromCurrency(currency: CurrencyInfo, checked: Boolean, top: Boolean, selectedCurrencyId: Long) = RegistrationChoice(
        id = currency.id,
        text = "${currency.name} (${currency.code})",
        type = RegistrationChoiceType.CURRENCY,
        top = top,
        isChoice = checked || currency.id == selectedCurrencyId,
    )

    fun fromRegion(region: RegionInfo, type: RegistrationChoiceType, selectedId: Int) =
        RegistrationChoice(id = region.id.toLong(), text = region.name, type = type, isChoice = region.id == selectedId)
}
