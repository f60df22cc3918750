package network

/** The server's envelope of an answer: the [value], or the [error] that it gives instead. */
data class ApiResponse<T>(
    val value: T? = null,
    val success: Boolean = true,
    val error: String? = null,
)
