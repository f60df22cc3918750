package network

/** The envelope the servers wrap an answer in: a value, or an error message. */
data class ApiResponse<T>(
    val value: T? = null,
    val success: Boolean = true,
    val error: String? = null,
) {
    /** The value; an error answer throws with the server's message. */
    fun extractValue(): T = if (success && value != null) value else throw IllegalStateException(error ?: "Empty answer")

    /** The value, under the name that the statistics' data sources read it by. */
    val data: T get() = extractValue()
}
