/*
 * Launch helpers built on coroutine scopes: launchSafe retries a block through launchCatching,
 * launchTimed runs one after a delay, and launchCollecting drains a flow and routes errors to a
 * callback.
 */
package org.melvorix.ui_common.utils

import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Values are dropped; only upstream failures reach onError, and collection ends there.
 */
fun <T> Flow<T>.launchCollecting(scope: CoroutineScope, onError: (Throwable) -> Unit): Job =
    scope.launch { catch { onError(it) }.collect() }

/** Runs [block], trying again up to [retries] times [retryDelaySec] apart before [onError]. */
fun CoroutineScope.launchSafe(
    tag: String,
    retries: Int,
    retryDelaySec: Long,
    block: suspend CoroutineScope.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    onError: (Throwable) -> Unit,
): Job = launchCatching(onError = onError, context = context) {
    var attempt = 0
    while (true) {
        try {
            return@launchCatching block()
        } catch (cancel: CancellationException) {
            // Rethrown so that cancelling the scope stops the retries instead of counting as a
            // failure.
            throw cancel
        } catch (throwable: Throwable) {
            // With retries = 2 the block runs three times. The third failure is wrapped in an
            // IllegalStateException with tag as its message, which launchCatching passes to
            // onError. Zero or fewer retries means a single try.
            if (++attempt > retries) throw IllegalStateException(tag, throwable)
            delay(TimeUnit.SECONDS.toMillis(retryDelaySec))
        }
    }
}

fun CoroutineScope.launchTimed(delay: Long, unit: TimeUnit, onError: (Throwable) -> Unit, block: suspend () -> Unit): Job =
    launchCatching(onError = onError) {
        // A cancellation during the wait is rethrown by launchCatching and never reaches onError.
        delay(unit.toMillis(delay))
        block()
    }
