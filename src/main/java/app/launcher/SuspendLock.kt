package app.launcher

import kotlin.coroutines.Continuation

/** A lock a coroutine's state machine holds across its suspensions (PurchaseStateObserver's state lock). */
interface SuspendLock {
    /** Takes the lock; when it is held elsewhere, returns COROUTINE_SUSPENDED and resumes [continuation] once taken. */
    fun lock(continuation: Continuation<Unit>): Any?
}
