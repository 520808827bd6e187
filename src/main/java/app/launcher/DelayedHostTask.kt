/*
 * Suspends for 300 milliseconds without blocking the thread, then calls the host's onFinish.
 */
package app.launcher

import kotlinx.coroutines.delay

class DelayedHostTask(private val host: TaskHost) {
	suspend fun run() {
		delay(300)
		host.onFinish()
	}
}
