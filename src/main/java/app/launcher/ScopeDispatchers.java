/*
 * Three singleton dispatchers that forward isDispatchNeeded and dispatch to the kotlinx main, IO
 * or default dispatcher. Which one is used depends on which static instance receives the call.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ScopeDispatchers extends DispatcherBase {

    public static final ScopeDispatchers mainDispatcher;

    public static final ScopeDispatchers ioDispatcher;

    public static final ScopeDispatchers defaultDispatcher;

    static {
        // The instances are told apart only by identity, so any other instance routes to
        // Dispatchers.getDefault().
        mainDispatcher = new ScopeDispatchers();
        ioDispatcher = new ScopeDispatchers();
        defaultDispatcher = new ScopeDispatchers();
    }

    /** The kotlinx dispatcher each instance stands for: main, IO or default. */
    private CoroutineDispatcher target() {
        if (this == mainDispatcher) {
            return Dispatchers.getMain();
        }
        return this == ioDispatcher ? Dispatchers.getIO() : Dispatchers.getDefault();
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return target().isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        target().dispatch(context, block);
    }
}
