package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendWrapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SectionHolder scope;
    public SuspendWrapper(SectionHolder scope, Continuation completion) {
        super(2, completion);
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendWrapper(this.scope, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendWrapper) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        return new SoundIds(this.scope.values);
    }
}
