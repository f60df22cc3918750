/*
 * Polls a condition while driving Robolectric's main looper, for tests whose answers arrive from
 * server threads.
 */
package org.platform.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, moving its clock on by [step] each time, until [done] holds (the server stand-in answers on other threads). */
fun waitFor(what: String = "condition", step: Duration = Duration.ZERO, done: () -> Boolean) {
    // 800 rounds with 25 ms sleeps take at least about 20 seconds of real time before failing;
    // with a 100 ms step, the looper clock moves up to 80 seconds.
    repeat(800) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        // An exception thrown by done counts as not yet reached, so lookups of views that do not
        // exist yet can be polled.
        if (runCatching(done).getOrDefault(false)) return
        Thread.sleep(25)
    }
    throw AssertionError("not reached: $what")
}
