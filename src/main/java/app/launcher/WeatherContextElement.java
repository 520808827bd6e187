package app.launcher;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Context element stored under the shared KEY; get, minusKey and plus delegate to the common
 * helpers.
 */
public final class WeatherContextElement implements KeyedValue {
    public static final ColorContrast KEY = new ColorContrast();
    public final AppContext appContext;
    public final AtomicInteger counter;

    public WeatherContextElement(AppContext appContext) {
        this.appContext = appContext;
        // Counter always starts at zero for each new element.
        this.counter = new AtomicInteger(0);
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // Folding a single element applies the function once, with this element as the second
        // argument.
        return function2.invoke(obj, this);
    }

    @Override
    public final KeyedValue get(ContextKey contextKey) {
        return SchemaDatabase.getKeyed(this, contextKey);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContextLike minusKey(ContextKey contextKey) {
        return SchemaDatabase.dropKey(this, contextKey);
    }

    @Override
    public final CoroutineContextLike plus(CoroutineContextLike coroutineContextLike) {
        return ResultHelper.addContext(this, coroutineContextLike);
    }
}
