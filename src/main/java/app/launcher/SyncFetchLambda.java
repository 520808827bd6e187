/*
 * A coroutine body that, while holding the widget store's lock, reads the cached value for a key
 * and marks the request as begun and ended on the page-load task, then returns the cached value.
 * The create method copies the captured fields into a new instance bound to the given
 * continuation, and invoke builds that instance and runs it at once. The body has no suspension
 * points, so it finishes in a single call.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import launcher.WidgetStateStore;

public final class SyncFetchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetStateStore lockHolder;
    public final CacheLookup cache;
    public final WidgetCallback key;
    public final PageLoadTask callback;
    public final RequestInfo request;

    public SyncFetchLambda(WidgetStateStore $lockHolder, CacheLookup $cache, WidgetCallback $key, PageLoadTask $callback, RequestInfo $request, Continuation completion) {
        super(2, completion);
        this.lockHolder = $lockHolder;
        this.cache = $cache;
        this.key = $key;
        this.callback = $callback;
        this.request = $request;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SyncFetchLambda(this.lockHolder, this.cache, this.key, this.callback, this.request, completion);
    }

    @Override
    public final Object invoke(Object coroutineScopeHolder, Object continuation) {
        SyncFetchLambda coroutine = (SyncFetchLambda) create((CoroutineScope) coroutineScopeHolder, (Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        Object lock$iv = lockHolder.lock;
        CacheLookup fetch = cache;
        WidgetCallback keyValue = key;
        PageLoadTask callbackValue = callback;
        RequestInfo requestValue = request;
        // Lookup, begin and end happen under one lock, so other code using the same lock sees them
        // as one step.
        synchronized (lock$iv) {
            Object cached = fetch.lookup(keyValue);
            callbackValue.begin(requestValue);
            callbackValue.end(requestValue);
            // The value is read before begin runs, so anything begin or end writes to the cache is
            // not in the returned result.
            return cached;
        }
    }
}
