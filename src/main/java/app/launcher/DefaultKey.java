package app.launcher;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * A polymorphic context key: looking it up finds the element stored under baseKey when that
 * element is of the kind this key selects (kind 0: a Dispatcher2 under the interceptor key).
 */
public final class DefaultKey extends AbstractCoroutineContextKey {
    public final CoroutineContext.Key baseKey;

    public DefaultKey(int kind) {
        super(baseKeyOf(kind), castOf(kind));
        this.baseKey = baseKeyOf(kind);
    }

    private static CoroutineContext.Key baseKeyOf(int kind) {
        switch (kind) {
            case 0:
                return ContinuationInterceptor.Key;
            default:
                throw new IllegalArgumentException("Unknown key kind " + kind);
        }
    }

    private static Function1 castOf(int kind) {
        switch (kind) {
            case 0:
                return element -> element instanceof Dispatcher2 ? element : null;
            default:
                throw new IllegalArgumentException("Unknown key kind " + kind);
        }
    }
}
