/*
 * Declares the calls that fetch countries, the allowed-country list, and region and city lists. A
 * country id selects regions, and a region id selects cities.
 */
package countryinfo

import com.melvorix.onexuser.domain.entity.geo.GeoCountry
import regions.RegionInfo

/** A country of the allowed list, by id; [allowed] when registration from it is open. */
data class AllowedCountry(val id: Int, val allowed: Boolean)

/** The server's lists of countries, their regions and the regions' cities. */
interface CountryInfoRepository {
    suspend fun getAllCountries(): List<GeoCountry>

    suspend fun getAllowedCountries(): List<AllowedCountry>

    suspend fun getRegions(countryId: Int): List<RegionInfo>

    /**
     * This takes a region id, not a country id, and cities come back as RegionInfo too.
     */
    suspend fun getCities(regionId: Int): List<RegionInfo>
}
