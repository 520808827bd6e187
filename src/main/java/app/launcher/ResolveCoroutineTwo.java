/*
 * Runs the update tip check as a two-step coroutine state machine: invoke builds a fresh instance
 * and starts it at label 0, which calls resolveAppUpdate; if that suspends, the resume comes back
 * in at label 1, which only rethrows a failure before finishing with Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * LauncherStartup's last launch block: runs ResolveCoroutine.kt's resolveAppUpdate (the update tip
 * check) for the startup instance.
 */
public final class ResolveCoroutineTwo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LauncherStartup owner;
    public int label;

    public ResolveCoroutineTwo(LauncherStartup owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResolveCoroutineTwo(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each launch gets its own copy bound to the given continuation, so label always starts at
        // 0.
        return ((ResolveCoroutineTwo) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // The label is set before the call, so a resume after suspension enters case 1
                // instead of running the check again.
                this.label = 1;
                if (ResolveCoroutineKt.resolveAppUpdate(this.owner, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, obj holds the check's outcome, and a failure is thrown from here.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
