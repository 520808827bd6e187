package app.launcher

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * A job run on a timer: [start] runs [action] at a start time and then every [intervalMs] for as long as the calling
 * coroutine is active (TimedJobContinuation is start's frame: the next time and the coroutine's [Job] are kept).
 */
class TimedJob(private val intervalMs: Long, private val action: suspend () -> Unit) {
    /** Runs the action from [startTime] (wall-clock ms; 0 or past: now), then every interval, until cancelled. */
    suspend fun start(startTime: Long) {
        val job: Job? = coroutineContext[Job]
        var next = maxOf(startTime, System.currentTimeMillis())
        while (job?.isActive != false) {
            delay(next - System.currentTimeMillis())
            action()
            next += intervalMs
        }
    }
}
