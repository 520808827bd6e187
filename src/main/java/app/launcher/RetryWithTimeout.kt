package app.launcher

import android.util.Log
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [action] up to [attempts] times, each within [timeoutMs]. [beforeAttempt] says whether an attempt may run (a
 * refusal ends the tries with the last failure); [afterAttempt] hears each failed attempt that another follows (its
 * number from 0 and its cause). The first success, else the last failure, is the result.
 */
internal suspend fun <T> retryWithTimeout(
    attempts: Int,
    timeoutMs: Long,
    beforeAttempt: suspend () -> Boolean,
    afterAttempt: suspend (Int, Throwable) -> Unit,
    action: suspend () -> T
): Result<T> {
    var failure: Throwable = IllegalStateException("No attempt ran")
    for (attempt in 0 until attempts) {
        if (!beforeAttempt()) return Result.failure(failure)
        try {
            return Result.success(withTimeout(timeoutMs) { action() })
        } catch (e: TimeoutCancellationException) {
            failure = e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failure = e
        }
        if (attempt + 1 < attempts) afterAttempt(attempt, failure)
    }
    return Result.failure(failure)
}

/**
 * The weather refresh's wait after a failed attempt: logged, then 1, 2, 4 … seconds (at most a minute) before the next
 * try, so a server or network that is briefly away gets time to come back.
 */
internal suspend fun handleFailure(source: SuspendSource, attempt: Int, failure: Throwable) {
    Log.w("WeatherRefresh", "Weather fetch attempt ${attempt + 1} failed (next update ${source.nextUpdateTime})", failure)
    delay(minOf(1000L shl attempt, 60_000L))
}
