package config

/** Which optional fields the profile editor asks for in this build. */
data class ProfileFieldsConfig(val hasBankNumber: Boolean = false)
