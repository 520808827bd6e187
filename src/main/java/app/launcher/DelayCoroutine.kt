/*
 * Waits fixedDelay if useFixed, else defaultDelay, then calls onTimeout.
 */
package app.launcher

import kotlinx.coroutines.delay

suspend fun DelayCoroutine(timer: DelayTimer) {
    val delay = if (timer.useFixed) timer.fixedDelay else timer.defaultDelay
    delay(delay)
    timer.onTimeout()
}
