/*
 * Coroutine context element that carries a continuation interceptor and a thread-safe counter
 * under one shared static key. fold hands the accumulator and this element to the given function.
 * Lookup, removal and combining are handed to helpers that work by that key.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class WeatherContextElement implements CoroutineContext.Element {
    /**
     * Static, so every instance reports the same key from getKey.
     */
    public static final ColorContrast KEY = new ColorContrast();
    public final ContinuationInterceptor appContext;
    public final AtomicInteger counter;

    public WeatherContextElement(ContinuationInterceptor appContext) {
        this.appContext = appContext;
        this.counter = new AtomicInteger(0);
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
        return SchemaDatabase.getKeyed(this, contextKey);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        return SchemaDatabase.dropKey(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContextLike) {
        return ResultHelper.addContext(this, coroutineContextLike);
    }
}
