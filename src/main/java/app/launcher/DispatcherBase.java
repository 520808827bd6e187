package app.launcher;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Base of the app's dispatchers: a kotlinx CoroutineDispatcher (so kotlinx's builders dispatch
 * through it) that is a context element under the key it is built with.
 */
public abstract class DispatcherBase extends CoroutineDispatcher {
    public final CoroutineContext.Key key;

    public DispatcherBase(CoroutineContext.Key key) {
        this.key = key;
    }

    /** A dispatcher under the interceptor key, as kotlinx's own dispatchers are. */
    public DispatcherBase() {
        this(ContinuationInterceptor.Key);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return key;
    }
}
