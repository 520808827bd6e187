package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A settings screen's state scope: a child of its parent's scope, cancelled when the screen is released. */
public final class BaseStore implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public BaseStore(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
