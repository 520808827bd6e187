/*
 * Runs the stored block with the stored holder when invoked, ignoring the coroutine scope it
 * receives.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

class ContextBlockLambda(
    val block: suspend (ContextHolder2) -> Unit,
    val contextHolder: ContextHolder2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block(contextHolder)
    }
}
