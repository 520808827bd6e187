/*
 * Coroutine body that calls DrawableTinter.tint with the icon loader's cache, the given drawable
 * and the user taken from the loader's callbacks.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import launcher.IconLoader;

public final class UserProfileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IconLoader scope;
    public final TintedDrawable2 manager;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a new job through create and starts it with Unit, so each launch runs
        // on its own instance and continuation.
        return ((UserProfileJob) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // The cast throws ClassCastException if the loader's callbacks are not an ItemHolderImpl.
        return DrawableTinter.tint(this.scope.getCache(), this.manager, ((ItemHolderImpl) this.scope.getLoadCallbacks()).user, 4);
    }

    public UserProfileJob(IconLoader scope, TintedDrawable2 manager, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UserProfileJob job = new UserProfileJob(this.scope, this.manager, continuation);
        return job;
    }
}
