/*
 * A use case that reads the common config. Invoking it calls execute.
 */
package configs

import config.CommonConfig

/** Which optional profile fields the app's common config asks for. */
data class ProfileFieldsConfig(val hasBankNumber: Boolean)

/** The app's fixed settings. */
class GetCommonConfigUseCase(private val commonConfig: () -> CommonConfig) {
    /**
     * The supplier is called on every execute, so the config it returns is never cached here.
     */
    fun execute(): CommonConfig = commonConfig()

    operator fun invoke(): CommonConfig = execute()
}
