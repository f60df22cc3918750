package org.melvorix.client1.features.geo

import com.melvorix.onexuser.domain.registration.RegistrationChoiceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.configs.remote.domain.SettingsConfig
import org.platform.app.ApplicationLoader
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.GeoCountryRow
import server.StandInServer
import server.mainState

/** The geo and registration choice lists of the running app's GeoInteractor, from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GeoInteractorTest {
    private val server = StandInServer()
    private val shell get() = (RuntimeEnvironment.getApplication() as ApplicationLoader).appComponent.shell

    @Before
    fun start() {
        server.start()
        mainState.countries += listOf(
            GeoCountryRow(1, "Aland", "AL", 10),
            GeoCountryRow(2, "Borduria", "BO", 20),
            GeoCountryRow(3, "Carpania", "CA", 30, allowed = false),
            GeoCountryRow(4, "Dombria", "DO", 40),
        )
        mainState.allowedOrder += listOf(3, 2, 1)
        mainState.countryOfAddress["127.0.0.1"] = "BO"
    }

    @After
    fun stop() = server.stop()

    private fun choices(selectedId: Int) =
        shell.geoInteractor.getRegistrationChoicesWithHeaders(selectedId, RegistrationChoiceType.COUNTRY).blockingGet()

    @Test
    fun countryChoicesAreTheAllowedOnesWithTheChosenOneOnTopUnderHeaders() {
        val rows = choices(selectedId = 2)

        assertEquals(listOf("header", "Borduria", "header", "Aland", "Carpania"), rows.map { if (it.header) "header" else it.text })
        assertEquals(listOf(true, true, false, false, false), rows.map { it.top })
    }

    @Test
    fun theAllowListKeepsOnlyItsCountries() {
        shell.settingsConfig = SettingsConfig(allowedCountries = listOf("AL", "CA"))
        assertEquals(listOf("Aland", "Carpania"), choices(selectedId = 0).map { it.text })
    }

    @Test
    fun theBlockListDropsItsCountries() {
        shell.settingsConfig = SettingsConfig(blockedCountries = listOf("AL"))
        assertEquals(listOf("Borduria", "Carpania"), choices(selectedId = 0).map { it.text })
    }

    @Test
    fun theGeoIpCountryIsTheOneOfTheAddressOrOfTheTestSetting() {
        assertEquals("Borduria", shell.geoInteractor.getGeoCountryFromIp().blockingGet().name)

        RuntimeEnvironment.getApplication().getSharedPreferences("melvorix", 0).edit().putString(testsection.TestSectionRepository.TEST_GEO_KEY, "AL").commit()
        assertEquals("Aland", shell.geoInteractor.getGeoCountryFromIp().blockingGet().name)
    }

    @Test
    fun aCountrysCurrencyIsItsOwnAndAnUnknownCountryHasNone() {
        assertEquals(20L, shell.geoInteractor.getCountryCurrencyId(2).blockingGet())
        assertEquals(null, shell.geoInteractor.getCountryCurrencyId(99).blockingGet())
    }

    @Test
    fun findCountryChecksEachCountrysOwnCodeAgainstTheLists() {
        shell.settingsConfig = SettingsConfig(blockedCountries = listOf("BO"))
        val countries = shell.geoInteractor.getAllCountries().blockingGet()

        assertEquals(-1, shell.geoInteractor.findCountry(countries, countryCode = "AL", countryId = 2, needConfigList = true).id)
        assertEquals(1, shell.geoInteractor.findCountry(countries, countryCode = "BO", countryId = 1, needConfigList = true).id)
    }
}
