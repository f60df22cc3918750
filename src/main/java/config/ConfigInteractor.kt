package config

/** The build's common configuration. */
class CommonConfig(
    val hasCustomerIo: Boolean = false,
    val sendFirstStartNotification: Boolean = true,
    val hasProfitCheck: Boolean = true,
    val profileFieldsConfig: ProfileFieldsConfig = ProfileFieldsConfig(),
)

class ConfigInteractor(private val commonConfig: CommonConfig) {
    fun getCommonConfig(): CommonConfig = commonConfig
}
