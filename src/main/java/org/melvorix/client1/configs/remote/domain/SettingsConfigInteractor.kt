/*
 * Supplies the country lists, read through a function.
 */
package org.melvorix.client1.configs.remote.domain

/** Country codes the app is offered in ([allowedCountries]) or not ([blockedCountries]); empty for no list. */
data class SettingsConfig(val allowedCountries: List<String> = emptyList(), val blockedCountries: List<String> = emptyList())

class SettingsConfigInteractor(private val settingsConfig: () -> SettingsConfig) {
    /**
     * Calls the supplier on every request, so it returns the current config.
     */
    fun getSettingsConfig(): SettingsConfig = settingsConfig()
}
