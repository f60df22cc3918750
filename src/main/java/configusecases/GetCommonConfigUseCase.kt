package configusecases

import config.CommonConfig

class GetCommonConfigUseCase(private val commonConfig: CommonConfig) {
    fun execute(): CommonConfig = commonConfig
}
