package response

/** Answer of the old line API: data or an error code with a message. */
data class DataResponse<T, E>(
    val data: T? = null,
    val success: Boolean = true,
    val errorCode: E? = null,
    val error: String? = null,
)

/** Answer of the enveloped (application/vnd.xenvelop+json) API. */
data class EnvelopeResponse<T>(
    val data: T? = null,
    val success: Boolean = true,
    val error: String? = null,
)
