/*
 * Writes a throwable to the Android error log with its message and stack trace.
 */
package logger

import android.util.Log

class LogManager {
    fun log(throwable: Throwable) {
        Log.e("LogManager", throwable.message, throwable)
    }
}
