package app.launcher

/**
 * One poll, run to completion by a suspending caller.
 */
interface Poller {
    suspend fun run()
}
