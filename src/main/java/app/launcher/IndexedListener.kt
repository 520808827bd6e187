package app.launcher

import androidx.activity.result.ActivityResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * A pending startActivityForResult of [navigator] under [requestCode]: the activity's result resumes
 * [continuation] once and the request leaves the navigator's list. Equal by code and navigator.
 */
class IndexedListener(
    val requestCode: Int,
    val navigator: ActivityNavigator,
    val continuation: CancellableContinuation<ActivityResult?>
) {
    fun onResult(result: ActivityResult) {
        navigator.listeners.remove(this)
        if (continuation.isActive) continuation.resume(result)
    }

    override fun equals(other: Any?): Boolean =
        other is IndexedListener && other.requestCode == requestCode && other.navigator === navigator

    override fun hashCode(): Int = 31 * requestCode + System.identityHashCode(navigator)
}
