package logging

import android.util.Log
import java.net.ProxySelector
import java.net.URI

private const val TAG = "AppLog"

class LogLoadingTimeUseCase(private val appStartMillis: Long) {
    operator fun invoke() {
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

/** Logs the proxies the system would use for the server. */
class LogProxySettingsUseCase(private val baseUrl: String) {
    operator fun invoke() {
        val proxies = ProxySelector.getDefault()?.select(URI(baseUrl)).orEmpty()
        Log.i(TAG, "proxy settings: $proxies")
    }
}
