package app.launcher

import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Runs the call without blocking a thread: it is enqueued and its answer resumes the caller; a failure resumes it with
 * the IOException, and cancelling the caller cancels the call (both through CallFailureHandler).
 */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    val handler = CallFailureHandler(this, continuation)
    continuation.invokeOnCancellation { handler.invoke(it) }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) = handler.onFailure(call, e)

        override fun onResponse(call: Call, response: Response) = continuation.resume(response) { response.close() }
    })
}
