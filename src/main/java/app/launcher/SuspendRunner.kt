package app.launcher

/**
 * Work that runs to completion in a coroutine (resultSuspendContinuation runs a ResultFlow's scope
 * through it).
 */
interface SuspendRunner {
    suspend fun runSuspend()
}
