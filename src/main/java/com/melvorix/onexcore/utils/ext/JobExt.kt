/*
 * Cancels a coroutine Job that may be null; on null it does nothing.
 */
package com.melvorix.onexcore.utils.ext

import kotlinx.coroutines.Job

/** Cancels the job, if there is one. */
fun Job?.cancelJob() {
    this?.cancel()
}
