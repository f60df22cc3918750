package clicks

import android.os.SystemClock
import android.view.View

private const val DEBOUNCE_INTERVAL_MS = 500L

/** Calls [onClick] on a click, but not again for a click within half a second of the last one. */
fun View.setDebouncedClickListener(onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= DEBOUNCE_INTERVAL_MS) {
            lastClick = now
            onClick(view)
        }
    }
}
