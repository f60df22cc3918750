package configs

/** Which optional profile fields the app's common config asks for. */
data class ProfileFieldsConfig(val hasBankNumber: Boolean)

data class CommonConfig(val profileFieldsConfig: ProfileFieldsConfig)

/** The app's common config, as its build defines it. */
class GetCommonConfigUseCase(private val config: CommonConfig) {
    operator fun invoke(): CommonConfig = config
}
