package app.launcher

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.result.ActivityResult
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class ActivityNavigator : ActivityStarter, AppRepository {

    val activityCallbacks = HomeActivityLifecycleCallbacks()
    val listeners = ArrayList<IndexedListener>()

    @JvmField val events = SingleEventLiveData()
    val extraKeys = MutableStateFlow(false)

    val requestFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    /**
     * Holds only the latest activity reference; an older one is dropped when a new one arrives.
     */
    val awaitWeakActivity =
        MutableSharedFlow<WeakReference<ContextHolder2>?>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Returns null when no activity arrives within one second, when it has been collected, or when
     * the launch throws; otherwise waits for the result.
     */
    suspend fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?): Any? =
        awaitWeakActivityReference()
            .run {
                try {
                    get()?.startActivityForResult(intent, requestCode, options)
                } catch (e: ActivityNotFoundException) {
                    // A missing target or denied permission ends the request with null instead of
                    // propagating.
                    return null
                } catch (e: SecurityException) {
                    return null
                }
            }
            ?.let { delayedCheck(requestCode) }

    /** Starts [intent] for a result in [scope] and hands [onResult] the result, null when none came (the custom font's picker). */
    fun startActivityForResult(scope: CoroutineScope, intent: Intent, requestCode: Int, onResult: (ActivityResult?) -> Unit) {
        scope.launch { onResult(startActivityForResult(intent, requestCode, null) as ActivityResult?) }
    }

    fun emitEvent(block: Function2<Any?, Any?, Any?>) {
        // The pending flag is set before the value so observers deliver this continuation once.
        events.pending.set(true)
        events.value = DialogContinuation(15, block)
    }

    /**
     * An empty reference stands in for a timeout, so callers see the same null from get().
     */
    suspend fun awaitWeakActivityReference(): WeakReference<ContextHolder2> =
        withTimeoutOrNull(1_000, AwaitActivityBlock(this))
            ?: WeakReference<ContextHolder2>(null)

    fun launchCollector(scope: CoroutineScope) {
        scope.launch { DismissRecreateJob(this@ActivityNavigator).run() }
    }

    // Gives up after ten minutes without a result.
    suspend fun delayedCheck(requestCode: Int): ActivityResult? =
        withTimeoutOrNull(600_000, SpawnedTaskRunner(this, requestCode))

    /** [events] as the activities observe it (ContextHolder2: each posted block runs with the current activity). */
    @JvmField
    val resultLiveData: SingleEventLiveData = events

    // The status bar gesture listener's collaborators (HomeRecyclerController builds it with them): this navigator (its
    // requests go out on [requestFlow] to home's ActivityLaunchCoroutine), screen host, preferences and haptic feedback.
    val statusBarGestureView: AppRepository get() = this
    val statusBarGesturePrefs: ScreenHost get() = ServiceLocator.koin().get()
    val statusBarGestureElements: SharedPreferences get() = ServiceLocator.koin().get()
    val memoryManager: MeasurementCallback get() = ServiceLocator.koin().get()

    /** Controllers told of every activity result (NotificationDotsController rechecks listener access). */
    @JvmField val startActivityForResult = ActivityResultListeners()

    companion object

    /** A settings page asks for its request flow: its host goes out on [requestFlow] to the navigator's collectors. */
    fun requestFlow(host: HostRef) {
        requestFlow.tryEmit(host)
    }
}
