/*
 * Builds the country, region, city and currency lists used for registration choices, reading raw
 * data from repositories and reshaping it into RegistrationChoice lists with optional section
 * headers. Country data is merged from all countries and allowed countries, ordered by the allowed
 * list, and optionally filtered by the allow and block code lists of the lazily loaded settings
 * config. Currencies are narrowed to the cut-currency entries of a country, which can be resolved
 * from geo IP data. Most methods wrap suspend repository calls in rxSingle and expose RxJava
 * Singles, so each subscription repeats the repository calls.
 */
package org.melvorix.client1.features.geo

import countryinfo.AllowedCountry
import countryinfo.CountryInfoRepository
import com.melvorix.onexuser.domain.repositories.CurrencyInfo
import config.ConfigInteractor
import geodata.CurrencyChoice
import geodata.CutCurrency
import geodata.GeoIpData
import regions.RegionInfo
import testing.TestRepository
import com.melvorix.onexuser.domain.entity.geo.GeoCountry
import com.melvorix.onexuser.domain.exceptions.UnknownCountryCodeException
import com.melvorix.onexuser.domain.registration.RegistrationChoice
import com.melvorix.onexuser.domain.registration.RegistrationChoiceType
import com.melvorix.onexuser.domain.repositories.CurrencyRepository
import com.melvorix.onexuser.domain.repositories.CutCurrencyRepository
import com.melvorix.onexuser.domain.repositories.GeoIpInfoRepository
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import org.melvorix.client1.configs.remote.domain.SettingsConfigInteractor

class GeoInteractor(
    private val countryInfoRepository: CountryInfoRepository,
    private val currencyRepository: CurrencyRepository,
    private val testRepository: TestRepository,
    private val cutCurrencyRepository: CutCurrencyRepository,
    private val registrationChoiceMapper: RegistrationChoiceMapper,
    private val configInteractor: ConfigInteractor,
    private val geoIpInfoRepository: GeoIpInfoRepository,
    settingsConfigInteractor: SettingsConfigInteractor,
) {
    /**
     * Read on first access by isCountryAllowed or filterCountriesByConfig; the same config object
     * is then reused for every later check by this instance.
     */
    private val settingsConfig by lazy { settingsConfigInteractor.getSettingsConfig() }

    /**
     * Both test values are read before the call and passed through, so the geo IP repository
     * decides whether the test geo replaces the real lookup.
     */
    suspend fun getGeoIpSuspend(): GeoIpData {
        val testGeoEnabled = testRepository.isTestGeoEnabled()
        val testGeo = testRepository.getTestGeo()
        return geoIpInfoRepository.getGeoIp(testGeoEnabled, testGeo)
    }

    fun getRegistrationChoices(
        selectedCountryId: Int,
        type: RegistrationChoiceType
    ): Single<List<RegistrationChoice>> =
        getCountriesWithoutBlockedWithConfigList()
            .map {
                // The source list holds only countries in the allowed list that also pass the
                // config allow and block codes.
                it.map { country -> registrationChoiceMapper.fromCountry(country, type, selectedCountryId) }
            }
            .map {
                // Items flagged isChoice are marked top, which puts them in the top section when
                // headers are inserted.
                it.map { item -> if (item.isChoice) item.copy(top = true) else item }
            }

    fun getRegistrationChoicesWithHeaders(
        selectedCountryId: Int,
        type: RegistrationChoiceType
    ): Single<List<RegistrationChoice>> =
        getRegistrationChoices(selectedCountryId, type)
            .map { list ->
                val mutableList = list.toMutableList()
                // The copy is sorted and extended with headers in place, leaving the list emitted
                // by getRegistrationChoices unchanged.
                insertSectionHeaders(mutableList)
            }

    /**
     * Unlike getRegistrationChoices, this uses every country, with no allowed-list or config
     * filtering.
     */
    fun getCountryChoicesList(
        selectedCountryId: Int
    ): Single<List<RegistrationChoice>> =
        getAllCountries()
            .map {
                it.map { country ->
                    registrationChoiceMapper.fromCountry(
                        country,
                        RegistrationChoiceType.COUNTRY,
                        selectedCountryId
                    )
                }
            }
            .map {
                it.map { item -> if (item.isChoice) item.copy(top = true) else item }
            }

    /**
     * Completes empty when no country has this id, as a Single cannot emit null. getCountryById
     * throws instead.
     */
    fun getCountryCurrencyId(countryId: Long): Maybe<Long> =
        getAllCountries().flatMapMaybe { countries ->
            countries.find { it.id.toLong() == countryId }?.let { Maybe.just(it.currencyId) } ?: Maybe.empty()
        }

    /**
     * Supported currencies arrive in cut-list order, gain a top flag from their cut entry, are
     * mapped with the selected id, and then prepareChoices marks isChoice items top and adds
     * headers.
     */
    fun getCurrencyListSortWithTitle(selectedCurrencyId: Long, localCountryId: Int): Single<List<RegistrationChoice>> =
        getCleanCurrencyListWithCut(localCountryId)
            .map { toCurrencyChoices(it) }
            .map {
                it.map { choice ->
                    registrationChoiceMapper.fromCurrency(
                        choice.currencyInfo,
                        choice.checked,
                        choice.top,
                        selectedCurrencyId
                    )
                }
            }
            .map { prepareChoices(it) }

    /**
     * The zip waits for both sources; needConfigList is false, so the config lists do not apply
     * and findCountry's fallbacks decide the result when the IP country id is absent.
     */
    fun getGeoCountryFromIp(): Single<GeoCountry> =
        Single.zip(
            getGeoIp(),
            getCountriesWithAllowed()
        ) { ipData: GeoIpData, geoCountries: List<GeoCountry> ->
            findCountry(
                geoCountries = geoCountries,
                countryCode = ipData.countryCode,
                countryId = ipData.countryId,
                needConfigList = false
            )
        }

    /**
     * Mutates and returns the same list; an empty or single-item list skips sorting.
     */
    fun insertSectionHeaders(
        countries: MutableList<RegistrationChoice>
    ): List<RegistrationChoice> {
        if (countries.size > 1) {
            countries.sortWith { country1, country2 -> country1.top.compareTo(country2.top) }
        }
        if (countries.size > 1) {
            // isChoice items go first and each group is ordered by id; this comparator decides the
            // final order, and the stable sort keeps the previous order only among items with
            // equal ids.
            countries.sortWith { country1, country2 ->
                if (country1.isChoice && country2.isChoice) {
                    country1.id.compareTo(country2.id)
                } else if (country1.isChoice) {
                    -1
                } else if (country2.isChoice) {
                    1
                } else {
                    country1.id.compareTo(country2.id)
                }
            }
        }
        return when {
            countries.isNotEmpty() -> {
                when {
                    // With no top item, no headers are added at all.
                    countries.all { country -> !country.top } -> countries
                    else -> {
                        val choiceHeader = countries.indexOfFirst { it.top }
                        if (choiceHeader != -1) {
                            countries.add(
                                choiceHeader,
                                RegistrationChoice(top = true, header = true)
                            )
                        }
                        // Searched after the top header was inserted; that header has top set, so
                        // it is never matched. Example: [A(top), B(top), C] becomes [H, A, B, C],
                        // then C at index 3 gives [H, A, B, H, C].
                        val countriesHeader = countries.indexOfFirst { !it.top }
                        if (countriesHeader != -1) {
                            countries.add(
                                countriesHeader,
                                RegistrationChoice(top = false, header = true)
                            )
                        }
                        countries
                    }
                }
            }
            else -> countries
        }
    }

    /**
     * Marks isChoice items top before adding headers, so a selected item lands in the top section.
     */
    fun prepareChoices(categories: List<RegistrationChoice>): List<RegistrationChoice> {
        val registrationChoiceList = categories
            .map {
                if (it.isChoice) it.copy(top = true) else it
            }.toMutableList()
        return insertSectionHeaders(registrationChoiceList)
    }

    /**
     * A non-empty allow list wins and the block list is then ignored; with both empty every code
     * passes. Example: allow [X], block [Y] makes Y allowed and Z blocked.
     */
    fun isCountryAllowed(countryCode: String): Boolean {
        val allowedCountryCodes = settingsConfig.allowedCountries
        val blockedCountryCodes = settingsConfig.blockedCountries
        return when {
            allowedCountryCodes.isNotEmpty() -> countryCode in allowedCountryCodes
            blockedCountryCodes.isNotEmpty() -> countryCode !in blockedCountryCodes
            else -> true
        }
    }

    fun getCutCurrencies(localCountryId: Int): Single<List<CutCurrency>> {
        // -1 means the country is taken from the geo ip data
        return when (localCountryId) {
            -1 -> getGeoIp().map { ip -> ip.countryId }
            else -> Single.just(localCountryId)
        }.flatMap { countryId ->
            cutCurrencyRepository.getCutCurrencies(countryId)
        }
    }

    /**
     * Matches by id alone; when nothing matches, a one-element list yields its only country
     * regardless of id, otherwise a placeholder with id -1 is returned.
     */
    fun findCountry(
        geoCountries: List<GeoCountry>,
        countryCode: String,
        countryId: Int,
        needConfigList: Boolean
    ): GeoCountry {
        // With needConfigList each country's own code must also pass the allow and block lists.
        return geoCountries.firstOrNull {
            // With needConfigList each country's own code must also pass the allow and block
            // lists.
            it.id == countryId && if (needConfigList) isCountryAllowed(it.countryCode) else true
        }
            ?: if (geoCountries.size == 1) geoCountries.single() else GeoCountry(-1, "")
    }

    /**
     * rxSingle runs the suspend call on subscription, and an exception thrown there reaches
     * subscribers as onError.
     */
    fun getAllCountries(): Single<List<GeoCountry>> = rxSingle {
        countryInfoRepository.getAllCountries()
    }

    fun getAllowedCountries(): Single<List<AllowedCountry>> = rxSingle {
        countryInfoRepository.getAllowedCountries()
    }

    fun getCities(regionId: Int): Single<List<RegionInfo>> = rxSingle {
        countryInfoRepository.getCities(regionId)
    }

    /**
     * Cities are mapped with the CITY type and selected city id, then passed through
     * prepareChoices for top marking and headers.
     */
    fun getCityChoices(selectedRegionId: Int, selectedCityId: Int): Single<List<RegistrationChoice>> =
        getCities(selectedRegionId).map {
            it.map { region ->
                registrationChoiceMapper.fromRegion(
                    region,
                    RegistrationChoiceType.CITY,
                    selectedCityId
                )
            }
        }.map {
            prepareChoices(it)
        }

    fun getGeoIp(): Single<GeoIpData> = rxSingle { getGeoIpSuspend() }

    fun getRegions(countryId: Int): Single<List<RegionInfo>> = rxSingle {
        countryInfoRepository.getRegions(countryId)
    }

    fun getRegionsListWithTitle(countryId: Int, selectedRegionId: Int): Single<List<RegistrationChoice>> =
        getRegions(countryId)
            .map {
                it.map { region ->
                    registrationChoiceMapper.fromRegion(
                        region,
                        RegistrationChoiceType.REGION,
                        selectedRegionId
                    )
                }
            }
            .map { prepareChoices(it) }

    /**
     * Only currencies with at least one cut entry survive; the cut list travels on unchanged
     * because toCurrencyChoices later reads top flags from it.
     */
    fun getCleanCurrencyListWithCut(
        localCountryId: Int
    ): Single<Pair<List<CurrencyInfo>, List<CutCurrency>>> =
        rxSingle { currencyRepository.getAllCurrencies() }
            .zipWith(
                getCutCurrencies(localCountryId),
                { allCurrency, cutCurrency ->
                    val supportedCurrencies = allCurrency.filter { currency ->
                        cutCurrency.any { it.currencyId == currency.id }
                    }
                    supportedCurrencies to cutCurrency
                }
            )
            .map { // sort currency by index in cutCurrency
                val supportedCurrencies = it.first
                val cutCurrency = it.second
                // Maps each cut currency id to its position; with duplicate ids associate keeps
                // the last position.
                val index = cutCurrency.map { item -> item.currencyId }
                    .withIndex()
                    .associate { indexObj -> indexObj.value to indexObj.index }
                val sorted =
                    supportedCurrencies.sortedWith(
                        object : Comparator<CurrencyInfo> {
                            override fun compare(c1: CurrencyInfo, c2: CurrencyInfo): Int {
                                // Ids missing from the cut list would sort last, though the filter
                                // above already drops them. Example: cut ids [5, 2] give index {5:
                                // 0, 2: 1}, so currencies [2, 5] sort to [5, 2].
                                val i1 = index[c1.id] ?: Int.MAX_VALUE
                                val i2 = index[c2.id] ?: Int.MAX_VALUE
                                return i1.compareTo(i2)
                            }
                        },
                    )
                sorted to cutCurrency
            }

    /**
     * Same precedence as isCountryAllowed, applied to each country's code: the allow list wins,
     * otherwise the block list, otherwise nothing is removed.
     */
    private fun filterCountriesByConfig(geoCountryList: List<GeoCountry>): List<GeoCountry> {
        val allowedCountryCodes = settingsConfig.allowedCountries
        val blockedCountryCodes = settingsConfig.blockedCountries
        return when {
            allowedCountryCodes.isNotEmpty() -> geoCountryList.filter { it.countryCode in allowedCountryCodes }
            blockedCountryCodes.isNotEmpty() -> geoCountryList.filter { it.countryCode !in blockedCountryCodes }
            else -> geoCountryList
        }
    }

    private fun toCurrencyChoices(
        items: Pair<List<CurrencyInfo>, List<CutCurrency>>
    ): List<CurrencyChoice> {
        return items.first.map { currency ->
            val cut = items.second.find { item -> item.currencyId == currency.id }
            // top comes from the first cut entry with the same currency id, false when none;
            // checked is always false here.
            CurrencyChoice(currency, cut?.top ?: false, false)
        }.toMutableList()
    }

    /**
     * Keeps only countries present in the allowed list, copies each matching entry's allowed flag,
     * then sorts by position in the allowed list; each country scans the allowed list, so cost
     * grows with both sizes.
     */
    fun getCountriesWithAllowed(): Single<List<GeoCountry>> =
        Single.zip(
            getAllCountries(),
            getAllowedCountries(),
            { geoCountries, allowedCountries ->
                val filteredCountries = geoCountries.filter { country ->
                    allowedCountries.any { country.id == it.id }
                }
                val filteredCountriesWithAllowedField = filteredCountries.map { country ->
                    val allowedCountry = allowedCountries.find { country.id == it.id }
                    country.copy(allowed = allowedCountry?.allowed ?: false)
                }
                // sort countries by index in allowedCountries
                val index = allowedCountries
                    .map { allowedCountry -> allowedCountry.id }
                    .withIndex()
                    .associate { indexedId -> indexedId.value to indexedId.index }
                filteredCountriesWithAllowedField.sortedWith(object : Comparator<GeoCountry> {
                    override fun compare(c1: GeoCountry, c2: GeoCountry): Int {
                        // Countries absent from the index would sort last, but the filter above
                        // keeps only indexed ids.
                        val i1 = index[c1.id] ?: Int.MAX_VALUE
                        val i2 = index[c2.id] ?: Int.MAX_VALUE
                        return i1.compareTo(i2)
                    }
                })
            }
        )

    fun getCountriesWithoutBlockedWithConfigList(): Single<List<GeoCountry>> =
        getCountriesWithAllowed().map {
            // Config filtering runs after the allowed merge and sort; filter keeps that order.
            filterCountriesByConfig(it)
        }

    /**
     * The exception thrown inside map reaches subscribers as onError rather than escaping to the
     * caller.
     */
    fun getCountryById(countryId: Long): Single<GeoCountry> =
        getAllCountries().map { countries ->
            countries.firstOrNull { it.id.toLong() == countryId }
                ?: throw UnknownCountryCodeException()
        }

    /**
     * The code comes from getGeoIp, so the test geo settings affect it too.
     */
    fun getCountryCode(): Single<String> = getGeoIp().map { it.countryCode }
}
