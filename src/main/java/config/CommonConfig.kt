package config

/** The app's fixed settings: which services and checks it has, and the ids of its configuration. */
data class CommonConfig(
    val hasCustomerIo: Boolean = false,
    val hasProfitCheck: Boolean = false,
    val sendFirstStartNotification: Boolean = false,
    val configIds: List<Int> = emptyList(),
)
