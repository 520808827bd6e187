/*
 * Stores a non-failure holder value in sink and rethrows an ErrorFailure's cause. Any other
 * failure passes a pending sink value to handler, with SentinelConstants.first mapped to null, and
 * then sets sink to SentinelConstants.second.
 */
package app.launcher

import kotlin.jvm.internal.Ref

private suspend fun collectResult(holder: ValueBox, sink: Ref.ObjectRef<Any?>, handler: SuspendBlock) {
    val result = holder.value
    if (result !is Failure) {
        sink.element = result
        return
    }

    val failure = (result as? ErrorFailure)?.cause
    if (failure != null) {
        throw failure
    }

    val pending = sink.element
    if (pending != null) {
        handler.invoke(if (pending != SentinelConstants.first) pending else null)
    }
    sink.element = SentinelConstants.second
}
