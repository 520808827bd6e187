/*
 * A two-argument suspend lambda whose whole body is one suspending call. invoke builds a fresh
 * instance through create and runs its invokeSuspend, which calls
 * ShortcutCreationJobKt.ShortcutCreationJob with the stored scope and presenter and with itself as
 * the continuation. The label field records where to resume, so a call that suspends is finished
 * by a second invokeSuspend that lands in case 1 and returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * ActionLambda 4's job (Scope2.onClickShortcutPreviewHsi): runs ShortcutCreationJob.kt's
 * ShortcutCreationJob for the add-shortcut presenter and the clicked preview row.
 */
public final class ShortcutCreationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Scope2 scope;
    public final ScopeProvider presenter;
    public int label;

    public ShortcutCreationJob(Scope2 scope, ScopeProvider presenter, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShortcutCreationJob(this.scope, this.presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShortcutCreationJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                // Set before the call, so that if it suspends, the resume re-enters at case 1
                // instead of starting the creation again.
                this.label = 1;
                if (ShortcutCreationJobKt.ShortcutCreationJob(this.scope, this.presenter, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
