package app.launcher;

/**
 * Base dispatcher; as a context element it answers both its own key and any DispatchKey based on
 * that key.
 */
public abstract class Dispatcher2 extends DispatcherBase implements Interceptor {
    public static final DefaultKey baseKeyDefault = new DefaultKey(0);

    public Dispatcher2() {
        super(NetworkKt.fallbackKey);
    }

    @Override
    public final KeyedValue getElement(ContextKey contextKey) {
        if (contextKey instanceof DispatchKey) {
            DispatchKey dispatchKey = (DispatchKey) contextKey;
            ContextKey ownKey = key;
            boolean matches;
            // a dispatch key matches when it is this element's key or has it as its base key
            if (ownKey != dispatchKey) {
                matches = dispatchKey.baseKey == ownKey;
            } else {
                matches = true;
            }
            if (matches) {
                // A matching key can still produce null or another type through source; in that
                // case the lookup returns null.
                KeyedValue element = (KeyedValue) dispatchKey.source.invoke(this);
                if (element instanceof KeyedValue) {
                    return element;
                }
            }
        } else if (NetworkKt.fallbackKey == contextKey) {
            return this;
        }
        return null;
    }

    @Override
    public final CoroutineContextLike minusKey(ContextKey contextKey) {
        CoroutineContextLike empty = EmptyContext.key;
        if (contextKey instanceof DispatchKey) {
            DispatchKey dispatchKey = (DispatchKey) contextKey;
            ContextKey ownKey = key;
            boolean matches;
            if (ownKey != dispatchKey) {
                matches = dispatchKey.baseKey == ownKey;
            } else {
                matches = true;
            }
            // The element is dropped only when the key matches and its source gives a non-null
            // value; otherwise the context stays unchanged.
            if (matches && ((KeyedValue) dispatchKey.source.invoke(this)) != null) {
                return empty;
            }
            return this;
        } else if (NetworkKt.fallbackKey != contextKey) {
            return this;
        } else {
            return empty;
        }
    }

    public abstract void dispatch(CoroutineContextLike context, Runnable runnable);

    public boolean isDispatchNeeded(CoroutineContextLike context) {
        // Only Unconfined runs its work in place; every other subclass reports that a dispatch is
        // needed.
        return !(this instanceof Unconfined);
    }

    public Dispatcher2 withParallelism(int i) {
        // The count is validated before LimitedDispatcher is created.
        CoroutineUtils.requireParallelism(i);
        return new LimitedDispatcher(this, i);
    }

    public String toString() {
        return getClass().getSimpleName() + '@' + Hashes.identityHash(this);
    }
}
