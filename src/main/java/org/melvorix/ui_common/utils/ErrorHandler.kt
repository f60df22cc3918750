/*
 * Maps a failure to user text by type: the server's own message, a network string or a generic
 * string.
 */
package org.melvorix.ui_common.utils

import com.melvorix.onexcore.data.model.ServerException
import java.io.IOException
import org.melvorix.client1.R
import resources.ResourceManager

/** Turns a failure into the message that the user sees, and hands both to the caller. */
interface ErrorHandler {
    fun handleError(throwable: Throwable, onError: (Throwable, String) -> Unit)
}

class ErrorHandlerImpl(private val resourceManager: ResourceManager) : ErrorHandler {
    override fun handleError(throwable: Throwable, onError: (Throwable, String) -> Unit) {
        val message = when {
            // A ServerException with a null or blank message falls through to the next checks.
            throwable is ServerException && !throwable.message.isNullOrBlank() -> throwable.message!!
            throwable is IOException -> resourceManager.getString(R.string.error_network)
            else -> resourceManager.getString(R.string.error_unknown)
        }
        // Called exactly once, synchronously, with the original throwable.
        onError(throwable, message)
    }
}
