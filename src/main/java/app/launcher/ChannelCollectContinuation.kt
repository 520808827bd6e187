package app.launcher

suspend fun collectChannel(
    scope: CoroutineScopeHolder,
    flow: SuspendBlock,
    channel: ChannelSource
) {
    val context = channel.context
    val capacity = channel.capacity
    // A capacity of -3 is mapped to -2 before the buffer is created, and every other value passes
    // through unchanged.
    val capacityExclusiveNotUnlimited = if (capacity == -3) -2 else capacity
    val produceBlock = ProduceBlock(channel, null)
    val buffer = ChannelUtils.createChannel(capacityExclusiveNotUnlimited, channel.overflowPolicy, 4)
    val producerContext = ChannelUtils.newContext(scope, context)
    val producer = ChannelProducer(producerContext, buffer)
    // The producer runs the block with itself as receiver before its output is collected
    producer.start(3, producer, produceBlock)
    // The producer is started before collection begins, so the flow reads from an already running
    // source.
    RangeUtils.collectFlow(flow, producer, true)
}
