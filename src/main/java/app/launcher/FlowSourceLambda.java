/*
 * A suspend lambda bound to a Gate which, when run, treats the gate's listTarget as an
 * AccountAccessor and returns its account. invoke always builds a fresh copy through create before
 * running it.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FlowSourceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Gate source;

    public FlowSourceLambda(Gate source, Continuation continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call gets a new instance tied to the given continuation, then starts it with Unit
        // as the initial result.
        return ((FlowSourceLambda)create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows first if the resumed result holds a failure.
        ResultHelper.throwOnFailure(result);
        // Assumes the gate's LauncherApps wrapper is an AccountAccessor; otherwise the cast throws.
        AccountAccessor accountAccessor = (AccountAccessor) this.source.listTarget;
        return accountAccessor.getAccount();
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies only the gate; the value argument is ignored.
        return new FlowSourceLambda(this.source, continuation);
    }
}
