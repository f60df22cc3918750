/*
 * Backs the country, currency, cut-currency and geo-IP repository interfaces with one Retrofit
 * interface, whose suspend calls hit the server's geo endpoints. Only the full country list is
 * cached: the first getAllCountries call loads and stores it, and later calls return the stored
 * list. Every other call goes to the server each time. Cut currencies are exposed as an RxJava
 * Single by wrapping the suspend call in rxSingle.
 */
package org.melvorix.client1.features.geo.data

import com.melvorix.onexuser.domain.entity.geo.GeoCountry
import com.melvorix.onexuser.domain.repositories.CurrencyRepository
import com.melvorix.onexuser.domain.repositories.CutCurrencyRepository
import com.melvorix.onexuser.domain.repositories.GeoIpInfoRepository
import countryinfo.AllowedCountry
import countryinfo.CountryInfoRepository
import com.melvorix.onexuser.domain.repositories.CurrencyInfo
import geodata.CutCurrency
import geodata.GeoIpData
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import regions.RegionInfo
import retrofit2.http.GET
import retrofit2.http.Query

/** The product server's geography endpoints. */
interface GeoApi {
    @GET("geo/countries")
    suspend fun getCountries(): List<GeoCountry>

    @GET("geo/countries/allowed")
    suspend fun getAllowedCountries(): List<AllowedCountry>

    @GET("geo/regions")
    suspend fun getRegions(@Query("countryId") countryId: Int): List<RegionInfo>

    @GET("geo/cities")
    suspend fun getCities(@Query("regionId") regionId: Int): List<RegionInfo>

    @GET("geo/currencies")
    suspend fun getCurrencies(): List<CurrencyInfo>

    @GET("geo/currencies/cut")
    suspend fun getCutCurrencies(@Query("countryId") countryId: Int): List<CutCurrency>

    @GET("geo/ip")
    suspend fun getGeoIp(@Query("testGeo") testGeo: String?): GeoIpData
}

/** Countries, regions, cities, currencies and the geo-IP country from the server; the country list is kept once loaded. */
class GeoRepository(private val api: GeoApi) : CountryInfoRepository, CurrencyRepository, CutCurrencyRepository, GeoIpInfoRepository {
    /**
     * Volatile, so a list stored by a call on one thread is seen by calls on other threads.
     */
    @Volatile
    private var countries: List<GeoCountry>? = null

    /**
     * Null means not loaded yet. An empty list from the server is stored and later returned
     * without reloading. A load that throws leaves the cache null, so the next call asks the
     * server again.
     */
    override suspend fun getAllCountries(): List<GeoCountry> = countries ?: api.getCountries().also { countries = it }

    override suspend fun getAllowedCountries(): List<AllowedCountry> = api.getAllowedCountries()

    override suspend fun getRegions(countryId: Int): List<RegionInfo> = api.getRegions(countryId)

    override suspend fun getCities(regionId: Int): List<RegionInfo> = api.getCities(regionId)

    override suspend fun getAllCurrencies(): List<CurrencyInfo> = api.getCurrencies()

    /**
     * rxSingle starts the suspend call only when the Single is subscribed, and an exception from
     * it reaches the Single's error path.
     */
    override fun getCutCurrencies(countryId: Int): Single<List<CutCurrency>> = rxSingle { api.getCutCurrencies(countryId) }

    /**
     * The testGeo query carries the value only when isTestGeo is true. Otherwise null is passed,
     * and Retrofit leaves a null query parameter out of the request.
     */
    override suspend fun getGeoIp(isTestGeo: Boolean, testGeo: String): GeoIpData = api.getGeoIp(testGeo.takeIf { isTestGeo })
}
