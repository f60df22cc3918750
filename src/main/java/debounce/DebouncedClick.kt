package debounce

import android.os.SystemClock
import android.view.View

/** A click listener that drops clicks within [intervalMs] of the last one it passed on. */
fun View.setDebouncedClickListener(intervalMs: Long = 600L, block: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (last.let { it == null || now - it >= intervalMs }) {
            last = now
            block(view)
        }
    }
}
