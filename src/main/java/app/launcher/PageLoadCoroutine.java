/*
 * Coroutine body that, run in a CoroutineScope, returns the value of the snoozed notifications
 * loaded from its DeferredSource.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import launcher.DeferredSource;

public final class PageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeferredSource $holder;

    public PageLoadCoroutine(DeferredSource deferredSource, Continuation continuation) {
        super(2, continuation);
        this.$holder = deferredSource;
    }

    @Override
    public final Object invoke(Object receiver, Object m2) {
        // Each invoke builds a fresh copy bound to the given continuation through create, which
        // keeps the same source, and starts it with Unit.
        return ((PageLoadCoroutine) create((CoroutineScope) receiver, (Continuation) m2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation create) {
        return new PageLoadCoroutine(this.$holder, create);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        return this.$holder.loadSnoozedNotifications().value;
    }
}
