/*
 * Forwards delay scheduling to a wrapped kotlinx Delay. Both methods pass their arguments straight
 * through, so timing and cancellation behave exactly as the wrapped delay's do.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.DisposableHandle;

/**
 * The delay used by dispatchers that can't delay themselves: kotlinx's default delay (its
 * DefaultExecutor thread).
 */
public final class DefaultDelay implements DelayProvider {
    public static final DefaultDelay DEFAULT = new DefaultDelay(DefaultExecutorKt.getDefaultDelay());

    public final Delay delay;

    public DefaultDelay(Delay delay) {
        this.delay = delay;
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return delay.invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        // The wrapped delay resumes the continuation after timeMillis, and this class keeps no
        // state of its own.
        delay.scheduleResumeAfterDelay(timeMillis, continuation);
    }
}
