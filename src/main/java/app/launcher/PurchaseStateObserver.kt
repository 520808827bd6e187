/*
 * Brings the lock screen in line with the purchase model's current state while holding the
 * activity's state lock, and is written as a resumable state machine. Each pause point (taking the
 * lock, hiding the panel, releasing the old billing manager, loading the new one) saves its
 * working values in fields and sets label. invokeSuspend restores those values from label and
 * re-enters an inner step loop. The loop hides the old panel, derives the lock state, swaps the
 * billing manager, renders it and builds a new offer panel. The lock is released on both normal
 * and exceptional exit, and the panel is shown only after that.
 */
package app.launcher

import android.view.View
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that, while holding the activity's state lock, brings the screen in line with the
 * current purchase state: replaces the offer panel, updates the lock state and the status view,
 * and swaps the billing manager.
 */
internal class PurchaseStateObserver(
    private val hostActivity: PurchaseLockScreen,
    completion: Continuation<Unit>,
) : SuspendLambda(2, completion as Continuation<Any?>), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Builds a fresh instance bound to the same activity, so each launch has its own label and
     * saved fields.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PurchaseStateObserver(hostActivity, completion as Continuation<Unit>)

    /**
     * Starts the machine at label 0 with a successful Unit result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as PurchaseStateObserver).invokeSuspend(Result.success(Unit))

    /**
     * Selects where invokeSuspend resumes; the fields below carry locals across each suspension
     * and are written just before label changes.
     */
    var label: Int = 0
    var activity: PurchaseLockScreen? = null
    var subscription: SuspendLock? = null
    var lockState: LockState? = null
    var purchaseState: PurchaseState? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val host = hostActivity
        val lock: SuspendLock?
        val current: PurchaseLockScreen
        var currentPurchaseState: PurchaseState? = null
        var newLockState: LockState? = null
        // Where to continue inside the locked section
        var step: Int
        // Labels 0 and 1 end at step 1. Labels 2 to 4 restore the values saved before the matching
        // pause and continue at the next step.
        when (label) {
            0 -> {
                result.getOrThrow()
                val stateLock = host.stateLock
                lock = stateLock
                this.subscription = lock
                this.activity = host
                label = 1
                // If the lock is not free, the coroutine pauses here and later re-enters through
                // label 1 with the saved activity and lock.
                if (stateLock.lock(this) === suspended) {
                    return suspended
                }
                current = host
                step = 1
            }
            1 -> {
                current = this.activity!!
                lock = this.subscription
                result.getOrThrow()
                step = 1
            }
            2 -> {
                currentPurchaseState = this.purchaseState
                current = this.activity!!
                lock = this.subscription
                step = 2
            }
            3 -> {
                newLockState = this.lockState
                currentPurchaseState = this.purchaseState
                current = this.activity!!
                lock = this.subscription
                step = 3
            }
            4 -> {
                currentPurchaseState = this.purchaseState
                current = this.activity!!
                lock = this.subscription
                step = 4
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        try {
            // For labels 0 and 1 the result was already checked before the lock was held. For
            // later labels it is checked inside try, so a failed hide, release or load still
            // unlocks.
            if (step != 1) {
                result.getOrThrow()
            }
            loop@ while (true) {
                when (step) {
                    1 -> {
                        currentPurchaseState = current.purchaseModel().purchaseState
                        // When the state is unchanged, the loop exits at once and only the
                        // existing panel is shown again after unlocking.
                        if (current.shownPurchaseState == currentPurchaseState) {
                            break@loop
                        }
                        current.shownPurchaseState = currentPurchaseState
                        val panel = current.offerPanel
                        if (panel != null) {
                            this.subscription = lock
                            this.activity = current
                            this.purchaseState = currentPurchaseState
                            label = 2
                            if (panel.hide(this) === suspended) {
                                return suspended
                            }
                        }
                        step = 2
                    }
                    2 -> {
                        // Only PurchaseCompleted.instance unlocks; any other state, including
                        // null, gives LOCKED.
                        newLockState = if (currentPurchaseState == PurchaseCompleted.instance) {
                            LockState.UNLOCKED
                        } else {
                            LockState.LOCKED
                        }
                        // With an unchanged lock state, the billing manager is kept and the loop
                        // goes straight to rebuilding the panel.
                        if (current.lockState == newLockState) {
                            step = 5
                            continue@loop
                        }
                        current.statusView.visibility = if (newLockState == LockState.NONE) View.VISIBLE else View.GONE
                        current.lockState = newLockState
                        // The old manager is cancelled first and then released, which may suspend;
                        // it stays assigned until step 3 replaces it.
                        current.billingManager?.cancel()
                        val previousManager = current.billingManager
                        if (previousManager != null) {
                            this.subscription = lock
                            this.activity = current
                            this.purchaseState = currentPurchaseState
                            this.lockState = newLockState
                            label = 3
                            if (previousManager.release(this) === suspended) {
                                return suspended
                            }
                        }
                        step = 3
                    }
                    3 -> {
                        // The manager type is picked by ordinal: ordinal 0 leaves no manager,
                        // ordinal 1 builds the default one, and ordinals 2 and 3 differ only in
                        // the boolean passed to ProOfferBillingManager.
                        val currentBillingManager: BillingManager? = when (newLockState!!.ordinal) {
                            0 -> null
                            1 -> {
                                val d = current.defaultComponents
                                DefaultBillingManager(current, d.catalog, d.settings, d.store)
                            }
                            2 -> {
                                val e = current.offerComponents
                                ProOfferBillingManager(current, false, e.offerCatalog, e.offerSettings)
                            }
                            3 -> {
                                val f = current.offerComponents
                                ProOfferBillingManager(current, true, f.offerCatalog, f.offerSettings)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        current.billingManager = currentBillingManager
                        if (currentBillingManager != null) {
                            this.subscription = lock
                            this.activity = current
                            this.purchaseState = currentPurchaseState
                            // Cleared because step 4 and the panel step no longer need the lock
                            // state after resuming.
                            this.lockState = null
                            label = 4
                            if (currentBillingManager.load(this) === suspended) {
                                return suspended
                            }
                        }
                        step = 4
                    }
                    4 -> {
                        // The manager is read again from the activity instead of a local, because
                        // only fields survive the pause at label 4.
                        current.billingManager?.render()
                        step = 5
                    }
                    else -> {
                        // The new panel is stored here but shown only after the lock is released.
                        current.offerPanel = PurchaseLockScreen.createOfferPanel(current, currentPurchaseState)
                        break@loop
                    }
                }
            }
        } catch (e: Throwable) {
            (lock as SuspendLockImpl).unlock(null)
            throw e
        }
        (lock as SuspendLockImpl).unlock(null)
        host.offerPanel?.show()
        return Unit
    }
}
