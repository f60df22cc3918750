package org.melvorix.ui_common.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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
        throw e
    } catch (e: Throwable) {
        onError(e)
    } finally {
        onCompletion()
    }
}
