package org.melvorix.ui_common.utils.flows

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/** One-off events: each value sent is handed to one collector once, and kept until one collects. */
class OneExecuteActionFlow<T>(
    bufferCapacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : Flow<T> {
    private val channel = Channel<T>(bufferCapacity, onBufferOverflow)
    private val flow = channel.receiveAsFlow()

    fun send(value: T) {
        channel.trySend(value)
    }

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}
