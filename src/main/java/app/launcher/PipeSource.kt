package app.launcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** What pipeCollect pipes: its upstream flow, and what each value piped from it is handed to. */
interface PipeSource {
    val upstream: Flow<Any?>

    suspend fun onPiped(value: Any?)
}

/** kotlinx's `flow { }` builder under the name pipeCollect uses. */
fun <T> PipeFlow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = flow(block)

/** Emits every value of this flow into [collector], for the state flow [target] stands for (pipeCollect). */
suspend fun Flow<Any?>.pipeInto(collector: FlowCollector<Any?>, target: ExtraKeys) {
    collector.emitAll(this)
}
