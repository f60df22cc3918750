/*
 * Arguments for the region or city picker: the type says which list to show and under which parent
 * ids.
 */
package org.melvorix.personal.api.presentation.model.location_params

/** The region or city choice: the chosen RegistrationChoice comes back under [requestKey]. */
data class LocationChoiceScreenParams(val type: LocationTypeScreenParam, val requestKey: String)

sealed class LocationTypeScreenParam {
    data class ShowCities(val regionId: Int, val countryId: Int) : LocationTypeScreenParam()
    data class ShowRegions(val countryId: Int, val selectedRegionId: Int) : LocationTypeScreenParam()
}
