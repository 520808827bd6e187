package app.launcher

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred

/**
 * Waits for an activity that is held only weakly: whoever has the activity completes [activity]
 * with a reference to it, and awaitWeakActivity suspends until then and returns the activity, or
 * null if it has been collected since.
 */
class ActivityAwaiter {
    @JvmField
    val activity = CompletableDeferred<WeakReference<Activity>>()

    suspend fun awaitWeakActivity(): Activity? = activity.await().get()
}
