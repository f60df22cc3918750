package config

import configs.ProfileFieldsConfig

/** The build's common configuration. */
class CommonConfig(
    val hasCustomerIo: Boolean = false,
    val sendFirstStartNotification: Boolean = true,
    val hasProfitCheck: Boolean = true,
    val configIds: List<Int> = emptyList(),
    val profileFieldsConfig: ProfileFieldsConfig = ProfileFieldsConfig(hasBankNumber = false),
)

class ConfigInteractor(private val commonConfig: CommonConfig) {
    fun getCommonConfig(): CommonConfig = commonConfig
}
