package app.launcher

import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException

// Suspendable job for awaiting a server connection retry. Errors that
// are not server connection errors are rethrown.
class ServerErrorRetryJob(private val service: ContentRepository) {
	suspend fun run(exception: Exception): Boolean {
		return when {
			// Only server connection errors are handled; anything else propagates to the caller.
			exception !is ServerConnectionException -> throw exception
			exception is ServerUnreachableException -> {
				// True means the caller should retry; other connection errors return false.
				service.awaitRetry()
				true
			}
			else -> false
		}
	}
}
