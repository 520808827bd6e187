/*
 * Runs a block inside a fresh StateHolder context that is tied to the parent job. The StateSession
 * is finished whether the block returns or throws.
 */
package app.launcher

private suspend fun <R> CoroutineScopeHolder.stateJob(
    controller: StateController,
    owner: StateOwner,
    block: suspend CoroutineScopeHolder.() -> R
): R {
    // If no element is found, error() throws before any session is created.
    val job = coroutineContext[Key] ?: error("when[State] methods should have a parent job")

    val holder = StateHolder()

    val session = StateSession(controller, owner, holder.receiver, job)

    return try {
        withContext(holder, block)
    } catch (e: Throwable) {
        session.finish()

        throw e
    }.also {
        session.finish()
    }
}
