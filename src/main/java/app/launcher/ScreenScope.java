package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope of the screen host (its transition driver's, its navigation's, its permissions').
 */
public final class ScreenScope implements CoroutineScope {
    public final CoroutineContext context;

    public ScreenScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
