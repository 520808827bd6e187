/*
 * A coroutine body with no suspension point. On its one run it rethrows a failed result, has the
 * adapter rebuild its tiles, and completes with Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Rebuilds the calendar dialog's tiles from the adapter's current state (CalendarAdapter.refresh
 * launches it on the adapter's scope).
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalendarAdapter adapter;

    public RefreshCoroutine(CalendarAdapter adapter, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new RefreshCoroutine(this.adapter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a new instance through create and runs it at once with Unit as the input.
        return ((RefreshCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * There is no label field because nothing here suspends. Every invocation runs from start to
     * end in one call.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        this.adapter.rebuildTiles();
        return Unit.INSTANCE;
    }
}
