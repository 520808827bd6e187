package app.launcher

private suspend fun collectResult(holder: ValueBox, sink: ContinuationOwner, handler: SuspendBlock) {
    val result = holder.value
    if (result !is Failure) {
        sink.value = result
        return
    }

    // An ErrorFailure with a cause is rethrown instead of passed to the handler.
    val failure = (result as? ErrorFailure)?.cause
    if (failure != null) {
        throw failure
    }

    val pending = sink.value
    if (pending != null) {
        // The NULL sentinel is mapped back to a real null before invoking the handler.
        handler.invoke(if (pending != SentinelConstants.NULL) pending else null)
    }
    sink.value = SentinelConstants.UNSET
}
