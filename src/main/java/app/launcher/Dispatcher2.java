/*
 * Base for coroutine dispatchers, registered in a coroutine context under
 * ContinuationInterceptor.Key. get and minusKey answer two kinds of key: that key itself, and
 * AbstractCoroutineContextKey keys whose base is this element's key. For the second kind, tryCast
 * confirms that this instance fits. Subclasses supply dispatch, and withParallelism wraps this
 * dispatcher in a LimitedDispatcher capped at the given count.
 */
package app.launcher;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.DebugStringsKt;

public abstract class Dispatcher2 extends DispatcherBase implements ContinuationInterceptor {
    public static final DefaultKey baseKeyDefault = new DefaultKey(0);

    public Dispatcher2() {
        super(ContinuationInterceptor.Key);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
        if (contextKey instanceof AbstractCoroutineContextKey) {
            AbstractCoroutineContextKey dispatchKey = (AbstractCoroutineContextKey) contextKey;
            CoroutineContext.Key ownKey = key;
            boolean matches;
            // a dispatch key matches when it is this element's key or has it as its base key
            if (ownKey != dispatchKey) {
                matches = dispatchKey.isSubKey$kotlin_stdlib(ownKey);
            } else {
                matches = true;
            }
            if (matches) {
                // tryCast returns null when this instance is not of the key's element type, so a
                // matching base key alone does not return this.
                CoroutineContext.Element element = dispatchKey.tryCast$kotlin_stdlib(this);
                if (element instanceof CoroutineContext.Element) {
                    return element;
                }
            }
        } else if (ContinuationInterceptor.Key == contextKey) {
            return this;
        }
        return null;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        CoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        if (contextKey instanceof AbstractCoroutineContextKey) {
            AbstractCoroutineContextKey dispatchKey = (AbstractCoroutineContextKey) contextKey;
            CoroutineContext.Key ownKey = key;
            boolean matches;
            if (ownKey != dispatchKey) {
                matches = dispatchKey.isSubKey$kotlin_stdlib(ownKey);
            } else {
                matches = true;
            }
            // The element is removed only when the key matches and the cast succeeds; otherwise
            // the context is returned unchanged.
            if (matches && dispatchKey.tryCast$kotlin_stdlib(this) != null) {
                return empty;
            }
            return this;
        } else if (ContinuationInterceptor.Key != contextKey) {
            return this;
        } else {
            // This dispatcher is a single element, so removing it by the plain interceptor key
            // leaves the empty context.
            return empty;
        }
    }

    public abstract void dispatch(CoroutineContext context, Runnable runnable);

    public boolean isDispatchNeeded(CoroutineContext context) {
        // Only an Unconfined instance skips dispatching; every other subclass asks for it unless
        // it overrides this.
        return !(this instanceof Unconfined);
    }

    public Dispatcher2 withParallelism(int i) {
        // The count is checked by CoroutineUtils.requireParallelism before the limited wrapper is
        // built.
        CoroutineUtils.requireParallelism(i);
        return new LimitedDispatcher(this, i);
    }

    public String toString() {
        // Produces the simple class name, then '@', then the hex address, for example
        // LimitedDispatcher@1a2b3c.
        return getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this);
    }
}
