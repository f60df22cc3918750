/*
 * Interfaces for geography data: an Rx currency list per country id, and a suspend geo-IP lookup
 * that can be pointed at a fixed test country instead.
 */
package com.melvorix.onexuser.domain.repositories

import geodata.CutCurrency
import geodata.GeoIpData
import io.reactivex.Single

/** The currencies offered in a country, in their order. */
interface CutCurrencyRepository {
    fun getCutCurrencies(countryId: Int): Single<List<CutCurrency>>
}

/** The country of the user's address; with [isTestGeo] the test section's country code [testGeo] instead. */
interface GeoIpInfoRepository {
    suspend fun getGeoIp(isTestGeo: Boolean, testGeo: String): GeoIpData
}
