package network

import com.melvorix.onexcore.data.model.ServerException

/** The server's envelope: the payload in [data], or [error] when [success] is false. */
class ApiResponse<T>(val data: T, val success: Boolean, val error: String?) {
    fun extractValue(): T = if (success && data != null) data else throw ServerException(message = error)
}
