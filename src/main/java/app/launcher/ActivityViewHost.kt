package app.launcher

import android.view.ViewGroup
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.ImmersiveActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Inflates its layout into the activity's content container on construction; creation then runs
 * once, after the first layout pass.
 */
abstract class ActivityViewHost(
    activity: PurchaseProActivity,
    layoutRes: Int,
) {
    var created = false
    val activity: ImmersiveActivity = activity
    val contextHolder: ContextHolder2 = activity
    val scope = LazyHelper.lifecycleScope(activity)

    /**
     * The content view is inflated without attaching to the container, then added explicitly in
     * init.
     */
    val container: ViewGroup = activity.rootView
    val contentView: ViewGroup = activity.layoutInflater.inflate(
        layoutRes,
        container,
        false,
    ) as ViewGroup

    init {
        container.addView(contentView)
    }

    suspend fun createAsync() {
        // A second call throws before any work starts; the flag is set before suspending, so an
        // overlapping call also fails.
        if (created) {
            throw IllegalArgumentException("OnCreate can only be called once per instance")
        }
        created = true
        // Wait for the first layout pass of the content view before continuing.
        if (!contentView.isLaidOut) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val layoutListener = OneShotLayoutListener(contentView, continuation)
                // If the caller is cancelled before layout happens, the listener is removed so it
                // cannot resume a dead continuation.
                continuation.invokeOnCancellation {
                    contentView
                        .viewTreeObserver
                        .removeOnGlobalLayoutListener(layoutListener)
                }
                contentView
                    .viewTreeObserver
                    .addOnGlobalLayoutListener(layoutListener)
            }
        }
        // Runs immediately when the view is already laid out, otherwise only after the listener
        // resumes.
        continueCreate()
    }

    open suspend fun continueCreate() {
        doCreate()
    }

    abstract suspend fun doCreate()
    open fun onAttach() {}
    open fun onDetach() {}
    /** The activity's onStart: attaches the hosted content again ([onAttach]). */
    fun onStart() = onAttach()
    /** The activity's onStop: detaches the hosted content ([onDetach]). */
    fun onStop() = onDetach()
    open fun onContentLaidOut(contentViewWidth: Int) {}

    /** Closes the content: takes its view out of the activity's container. */
    open suspend fun runSuspend() {
        container.removeView(contentView)
    }

    /** Starts the creation ([createAsync]) in the activity's scope (PurchaseProActivity.onCreate). */
    fun launchCreate(): Job = scope.launch { createAsync() }
}
