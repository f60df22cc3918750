/*
 * The two possible results of the country-blocking check.
 */
package countryblocking

sealed class CountryBlockingState {
    data object Allowed : CountryBlockingState()

    data object Blocked : CountryBlockingState()
}
