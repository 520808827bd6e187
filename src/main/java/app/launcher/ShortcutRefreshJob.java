package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The batched-notifications dialog's reload after its batch changed (DeferredSource launches it in the
 * dialog presenter's scope when an entry is batched or dismissed): reloads the updater's items
 * (ScopeDelayTask's run); when that ended this presenter, its updater is shown again.
 */
public final class ShortcutRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShortcutSaveTask task;
    public int label;

    public ShortcutRefreshJob(ShortcutSaveTask task, Continuation continuation) {
        super(2, continuation);
        this.task = task;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShortcutRefreshJob(this.task, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShortcutRefreshJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                this.label = 1;
                if (new ScopeDelayTask(this.task).run(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A reload that changed the entries ended this presenter (its scope): the updater is shown again with them.
        if (!CoroutineScopeKt.isActive(this.task.scope)) {
            this.task.showAgain();
        }
        return Unit.INSTANCE;
    }
}
