/*
 * Use cases that each write one logcat line under the shared AppLog tag: loading time, clock
 * difference from the server, detected proxy tools and proxy settings.
 */
package logging

import android.util.Log

private const val TAG = "AppLog"

class LogLoadingTimeUseCase(private val appStartMillis: Long) {
    operator fun invoke() {
        // Elapsed wall-clock time since appStartMillis, e.g. a start at 1000 and a current time of
        // 3500 log 2500 ms.
        Log.i(TAG, "loading time ${System.currentTimeMillis() - appStartMillis} ms")
    }
}

class LogTimeDiffUseCase {
    operator fun invoke(timeDiffSeconds: Long) {
        Log.w(TAG, "time differs from the server by $timeDiffSeconds s")
    }
}

class LogCharlesDetectedUseCase {
    operator fun invoke() {
        Log.w(TAG, "Charles proxy detected")
    }
}

class LogFiddlerDetectedUseCase {
    operator fun invoke() {
        Log.w(TAG, "Fiddler proxy detected")
    }
}

/** Logs the device's proxy settings. */
class LogProxySettingsUseCase {
    operator fun invoke() {
        // Host and port are joined as host:port, or the text is none when no proxy host is set.
        val proxy = System.getProperty("http.proxyHost")?.let { "$it:${System.getProperty("http.proxyPort")}" } ?: "none"
        Log.i(TAG, "proxy settings: $proxy")
    }
}
