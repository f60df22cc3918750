/*
 * Guards a view's click listener with a minimum gap, measured on the monotonic elapsed-realtime
 * clock.
 */
package clicks

import android.os.SystemClock
import android.view.View

/** Sets a click listener that drops taps coming within [intervalMs] of the last one taken. */
fun View.setDebouncedClickListener(intervalMs: Long = 500L, listener: (View) -> Unit) {
    // Per-listener state held in the closure; zero means no tap has been taken yet.
    var last = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // With 500 ms, taps at 1000, 1300 and 1500 run only the first and third.
        if (last == 0L || now - last >= intervalMs) {
            last = now
            listener(view)
        }
    }
}
