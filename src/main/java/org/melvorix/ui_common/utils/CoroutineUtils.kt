/*
 * Each helper runs its work in a new child job of the scope. launchCatching and collectCatching
 * keep cancellation apart from failure by rethrowing it, while launchWithDelay reports it first.
 */
package org.melvorix.ui_common.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Launches [block]; a failure goes to [onError] instead of the scope, and [onCompletion] runs last either way. */
fun CoroutineScope.launchCatching(
    onError: suspend (Throwable) -> Unit,
    onCompletion: suspend () -> Unit = {},
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(context) {
    try {
        block()
    } catch (e: CancellationException) {
        // Cancellation is rethrown, never passed to onError, so the job ends cancelled.
        throw e
    } catch (e: Throwable) {
        onError(e)
    } finally {
        // In the finally block, so it runs after success, after a handled failure and after a
        // cancellation alike.
        onCompletion()
    }
}

/** Collects this flow in [scope]; a failure goes to [onError] instead of the scope. */
fun <T> Flow<T>.collectCatching(scope: CoroutineScope, onError: (Throwable) -> Unit): Job = scope.launch {
    try {
        // Values are discarded; the flow runs only for its own side effects.
        collect()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
    }
}

/** Runs [block] after [delay] in [context]; any failure, a cancellation too, is handed to [onError]. */
fun CoroutineScope.launchWithDelay(
    delay: Long,
    unit: TimeUnit,
    context: CoroutineContext,
    onError: (Throwable) -> Unit,
    block: suspend () -> Unit,
): Job = launch(context) {
    try {
        delay(unit.toMillis(delay))
        block()
    } catch (e: Throwable) {
        onError(e)
        // Rethrown after being reported, so the job still ends cancelled rather than completed.
        if (e is CancellationException) throw e
    }
}
