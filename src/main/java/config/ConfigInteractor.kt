/*
 * Holds the build's fixed common configuration. ConfigInteractor returns the single CommonConfig
 * instance it was built with.
 */
package config

import configs.ProfileFieldsConfig

/** The build's common configuration. */
class CommonConfig(
    val hasCustomerIo: Boolean = false,
    val sendFirstStartNotification: Boolean = true,
    val hasProfitCheck: Boolean = true,
    val configIds: List<Int> = emptyList(),
    /** The partner group, the app's source (whence) and the partner reference that its requests are signed with. */
    val partnerGroup: Int = 1,
    val whence: Int = 22,
    val partnerRef: Int = 1,
    val profileFieldsConfig: ProfileFieldsConfig = ProfileFieldsConfig(hasBankNumber = false),
)

/**
 * Every call returns the same instance that was passed to the constructor.
 */
class ConfigInteractor(private val commonConfig: CommonConfig) {
    fun getCommonConfig(): CommonConfig = commonConfig
}
