package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The activity job HomeStateMachine.init posts through ActivityNavigator.emitEvent: once the live
 * activity runs it, the theme colors are sent as resolved against that activity's theme.
 */
public final class EmitCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeStateMachine machine;
    public Object activity;

    public EmitCallback(HomeStateMachine machine, Continuation completion) {
        super(2, completion);
        this.machine = machine;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        EmitCallback callback = new EmitCallback(this.machine, completion);
        callback.activity = object;
        return callback;
    }

    @Override
    public final Object invoke(Object activity, Object completion) {
        return ((EmitCallback) this.create(activity, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        this.machine.sendThemeColors((android.content.Context) this.activity);
        return Unit.INSTANCE;
    }
}
