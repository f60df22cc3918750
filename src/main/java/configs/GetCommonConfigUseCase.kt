package configs

import config.CommonConfig

/** The app's fixed settings. */
class GetCommonConfigUseCase(private val commonConfig: () -> CommonConfig) {
    fun execute(): CommonConfig = commonConfig()

    operator fun invoke(): CommonConfig = execute()
}
