/*
 * A coroutine body with no suspension points: running it returns a Result2 built from the bound
 * FabIconBinder's appContext in a single invokeSuspend call.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendingMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FabIconBinder binder;

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same binder.
        return new SuspendingMapper(this.binder, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates the instance and runs it at once with Unit as the resume value.
        return ((SuspendingMapper) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value this coroutine was resumed with is a failure.
        ResultHelper.throwOnFailure(obj);
        return new Result2(this.binder.appContext);
    }

    public SuspendingMapper(FabIconBinder fabIconBinder, Continuation continuation) {
        // 2 is the lambda's arity, matching Function2.
        super(2, continuation);
        this.binder = fabIconBinder;
    }
}
