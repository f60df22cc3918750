package org.melvorix.personal.api.presentation.model.country_params

/** The country choice: the chosen GeoCountry comes back under [requestKey]. */
data class CountryChoiceScreenParams(val requestKey: String, val selectedCountryId: Int)
