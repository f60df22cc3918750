package org.melvorix.ui_common.utils.flows

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/** Events delivered once each, to one collector; sent ones wait until collected. */
class OneExecuteActionFlow<T> : Flow<T> {
    private val channel = Channel<T>(Channel.UNLIMITED)

    fun send(value: T) {
        channel.trySend(value)
    }

    override suspend fun collect(collector: FlowCollector<T>) = channel.receiveAsFlow().collect(collector)
}
