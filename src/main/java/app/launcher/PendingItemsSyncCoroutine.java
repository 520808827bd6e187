/*
 * Drives DeferredSource's syncPendingItems as a one-step coroutine state machine. Label 0 makes
 * the call, and label 1 is the resume after it suspended. Each invoke creates a fresh instance
 * carrying the same owner and starts it.
 */
package app.launcher;

import launcher.DeferredSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * DeferredSource's start-up job: runs syncPendingItems (reads back the snoozed notifications and posts the batch or its summary).
 */
public final class PendingItemsSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeferredSource owner;
    public int label;

    public PendingItemsSyncCoroutine(DeferredSource owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PendingItemsSyncCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PendingItemsSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // The label is set to 1 before the call. If syncPendingItems suspends and later
                // resumes this continuation, the switch then lands on case 1 instead of calling it
                // a second time.
                this.label = 1;
                if (PendingItemsSyncCoroutineKt.syncPendingItems(this.owner, this) == suspended) {
                    // Returning the suspended marker hands control back to the caller. The outcome
                    // arrives through a later invokeSuspend with label 1.
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                // Any other label means this instance was resumed without having been started
                // through invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
