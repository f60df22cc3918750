package org.melvorix.ui_common.utils

/** Turns an error into the message the user sees and hands both to [onError]. */
class ErrorHandler {
    fun handleError(throwable: Throwable, onError: (Throwable, String) -> Unit) {
        onError(throwable, throwable.message ?: throwable.javaClass.simpleName)
    }
}
