package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * A secret command's coroutine (SecretCommandHandler launches it on its lifecycle scope): runs one
 * suspend step (mostly one of the handler's DiagnosticsController) and ends when that step returns.
 */
public abstract class DebugCommandTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SecretCommandHandler handler;
    public int label;

    protected DebugCommandTask(SecretCommandHandler handler, Continuation completion) {
        super(2, completion);
        this.handler = handler;
    }

    /** Starts the step with this task as its continuation. */
    protected abstract Object runStep();

    /** The same task for a new completion. */
    protected abstract DebugCommandTask copy(Continuation completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return copy(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DebugCommandTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                this.label = 1;
                if (runStep() == CoroutineSingletons.COROUTINE_SUSPENDED) {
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
