/*
 * Wraps a producer block as a Flow of T. The block runs afresh for every collector, and each value
 * it sends is cast to T on its way to the collector.
 */
package app.coroutines

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/**
 * A cold flow: each collection runs block in a new producer scope on context and emits what it
 * sends. capacity sizes the channel between them (-2 the default buffer); onBufferOverflow is the
 * BufferOverflow ordinal plus one, so 1 suspends the sender.
 */
class ChannelFlow<T>(
    private val block: suspend (ProducerScope<Any?>) -> Unit,
    private val context: CoroutineContext,
    private val capacity: Int,
    private val onBufferOverflow: Int,
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        // flowOn runs the block and the fused buffer on context, while collector.emit stays in the
        // caller's context. An onBufferOverflow of 0, or one above the enum's size, throws when
        // collect runs, and the cast to T is unchecked.
        channelFlow<Any?> { block(this) }
            .buffer(capacity, BufferOverflow.values()[onBufferOverflow - 1])
            .flowOn(context)
            .collect { collector.emit(it as T) }
    }
}
