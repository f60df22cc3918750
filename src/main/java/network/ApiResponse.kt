package network

/** The server's envelope: the payload in [data], or [error] when [success] is false. */
class ApiResponse<T>(val data: T, val success: Boolean, val error: String?) {
    fun extractValue(): T = if (success && data != null) data else throw ServerException(error.orEmpty())
}

class ServerException(message: String) : RuntimeException(message)
