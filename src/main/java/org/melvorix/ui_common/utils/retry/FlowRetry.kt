package org.melvorix.ui_common.utils.retry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart

/** Retry requests by tag, e.g. from a screen's "try again" button. */
object FlowRetry {
    internal val requests = MutableSharedFlow<String>(extraBufferCapacity = 8)

    fun retry(tag: String) {
        requests.tryEmit(tag)
    }
}

/** The local values, and the result of [load]: once at the start and again on each retry of [tag]. */
fun <T> repeatableFlowRetry(local: Flow<T>, tag: String, load: suspend () -> T): Flow<T> =
    merge(local, FlowRetry.requests.filter { it == tag }.onStart { emit(tag) }.map { load() })
