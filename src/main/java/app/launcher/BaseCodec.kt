package app.launcher

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A catch-all of static helpers.
 */
object BaseCodec {
    private val nextRequest = AtomicInteger()

    /**
     * Asks for a runtime permission through the activity's result registry and suspends until the
     * user answers; true when it is granted. A permission already held returns at once without a
     * prompt. Call on the main thread.
     */
    @JvmStatic
    suspend fun requestPermission(activity: ComponentActivity, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        return suspendCancellableCoroutine { continuation ->
            var registered: ActivityResultLauncher<String>? = null
            val launcher = activity.activityResultRegistry.register(
                "app.launcher.permission#" + nextRequest.getAndIncrement(),
                ActivityResultContracts.RequestPermission()
            ) { granted ->
                registered?.unregister()
                if (continuation.isActive) continuation.resume(granted)
            }
            registered = launcher
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(permission)
        }
    }

    /**
     * The apps installed within [maxAge] ms (IconPackInfo.endTime holds the install date), newest first, at most [limit]
     * (AppShortcutItem appends them to its suggestions).
     */
    @JvmStatic
    fun getItemType(model: launcher.WidgetStateStore, maxAge: Long, limit: Int): RecentItems {
        val since = System.currentTimeMillis() - maxAge
        val recent = model.sortedApps.filterIsInstance<IconPackInfo>()
            .filter { it.endTime >= since }
            .sortedByDescending { it.endTime }
            .take(limit)
        return RecentItems(recent)
    }

    /** Reports a caught exception with a note on where it happened (the crash reporter's logException). */
    @JvmStatic
    fun report(e: Exception, message: String) {
        CrashReporter.logException(e, message)
    }
}

/** BaseCodec.getItemType's answer: the recently installed apps. */
class RecentItems(@JvmField val items: List<launcher.PackageInfoBase>)
