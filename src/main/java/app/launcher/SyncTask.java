/*
 * A two-state coroutine body for the startup sync. State 0 calls the icon sync's
 * autoApplyIfEnabled with this job as its continuation. State 1 is the resumption after that call
 * suspended. Both states end with Unit, and a failure result is rethrown at either entry.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * LauncherStartup's sync job: runs the syncer's icon sync (AssistantIconSync.autoApplyIfEnabled).
 */
public final class SyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Syncer syncer;
    public int label;

    public SyncTask(Syncer syncer, Continuation continuation) {
        super(2, continuation);
        this.syncer = syncer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncTask(this.syncer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // The label moves to 1 before the call, so a resume after suspension enters case 1
                // instead of starting the sync again.
                this.label = 1;
                if (this.syncer.iconSync.autoApplyIfEnabled(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                // Any other label means invokeSuspend ran on a job that was never started through
                // invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
