package testing

/** The developer's test switches of the app; all off in a normal run. */
interface TestRepository {
    /** Whether the location is taken from [getTestGeo] instead of the server's lookup. */
    fun isTestGeoEnabled(): Boolean

    /** The test location's country code. */
    fun getTestGeo(): String

    /** Whether the profile opens the support menu with the extended bonus. */
    fun valueWithExtendedBonus(): Boolean
}
