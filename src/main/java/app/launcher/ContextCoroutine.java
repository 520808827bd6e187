/*
 * Suspend lambda that builds a SettingsStore4 from the held context when run in a coroutine scope.
 * invoke makes a fresh instance bound to the given continuation and runs its body once with Unit,
 * which returns at once because the body has no suspension point.
 */
package app.launcher;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ContextCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result carries a failure, before any work is done.
        ResultHelper.throwOnFailure(obj);
        return new SettingsStore4(this.context);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContextCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContextCoroutine) create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
