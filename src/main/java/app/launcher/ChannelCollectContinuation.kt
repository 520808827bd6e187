package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow as ChannelSource

@OptIn(InternalCoroutinesApi::class)
suspend fun <T> collectChannel(
    scope: CoroutineScope,
    flow: FlowCollector<T>,
    channel: ChannelSource<T>
) {
    // ChannelFlow.produceImpl maps a capacity of -3 to -2, creates the buffer with the channel's
    // overflow policy in the scope's context, and starts the producer running the block with
    // itself as receiver.
    val producer = channel.produceImpl(scope)
    // The producer is started before collection begins, so the flow reads from an already running
    // source.
    flow.emitAll(producer)
}
