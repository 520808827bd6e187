package app.launcher

import android.content.Intent
import java.security.MessageDigest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Content types of request bodies. */
object ContentTypes {
    @JvmField
    val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
}

/** Builds request bodies. */
object RequestBodies {
    /** A body holding [content], encoded as UTF-8 unless [contentType] names another charset. */
    @JvmStatic
    fun create(content: String, contentType: MediaType?): RequestBody = content.toRequestBody(contentType)
}

/** Header helpers for request builders. */
object RequestHeaders {
    /** Adds the header [name]: [value] to [builder], keeping headers of that name already set. */
    @JvmStatic
    fun add(builder: Request.Builder, name: String, value: String): Request.Builder = builder.addHeader(name, value)
}

/**
 * The API token sent with a request body: the SHA-256 digest of the exact bytes sent, written as
 * lower-case hex by [toString].
 */
class ApiToken private constructor(private val digest: ByteArray) {
    override fun toString(): String = digest.joinToString("") { "%02x".format(it) }

    companion object {
        @JvmStatic
        fun compute(body: ByteArray): ApiToken = ApiToken(MessageDigest.getInstance("SHA-256").digest(body))
    }
}

/** Adds [Intent.FLAG_ACTIVITY_NEW_TASK] when [newTask] is true (needed to start from a non-activity context). */
fun Intent.addNewTaskFlags(newTask: Boolean): Intent {
    if (newTask) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return this
}

/**
 * Runs [actionToRetry] until it returns, waiting [delayToNextRetry] ms after each failure that
 * [retryIf] accepts; a failure it rejects is thrown.
 */
suspend fun <T> retry(
    delayToNextRetry: Long,
    retryIf: (Exception) -> Boolean,
    actionToRetry: suspend () -> T,
): T {
    while (true) {
        try {
            return actionToRetry()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!retryIf(e)) {
                throw e
            }
        }
        delay(delayToNextRetry)
    }
}
