/*
 * Wraps a continuation together with a dispatcher so that a resume either runs later on the
 * dispatcher or runs at once on the calling thread. resumeWith picks one of three paths. If the
 * dispatcher wants a dispatch, it stores the result in state and hands this task to the
 * dispatcher. If an unconfined loop is already running on this thread, it queues this task there.
 * Otherwise it resumes the inner continuation directly, with thread context elements installed,
 * and then drains the queued events. The state field is the hand-off between resumeWith and
 * takeState, which DispatchedTask reads when the queued task runs.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class DispatchedContinuation extends DispatchedTask implements CoroutineStackFrame, Continuation {
    /**
     * newUpdater checks at class initialization that a volatile Object field with this exact name
     * exists, so renaming _reusableCancellableContinuation without changing the string breaks
     * class loading.
     */
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation");
    public final Dispatcher2 dispatcher;
    public final Continuation continuation;
    /**
     * Computed once in the constructor from the context's thread context elements, then handed to
     * updateThreadContext on every direct resume.
     */
    public final Object countOrElement;
    private volatile Object _reusableCancellableContinuation;
    /**
     * Pending result between a dispatching resumeWith and the later task run; UndefinedValue.VALUE
     * marks it as empty.
     */
    public Object state;

    @Override
    public final Object takeState$kotlinx_coroutines_core() {
        Object obj = state;
        state = UndefinedValue.VALUE;
        return obj;
    }

    @Override
    public final CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        Object obj2;
        CoroutineContext context = continuation.getContext();
        // A failed result is turned into CompletedExceptionally only for the stored-state paths;
        // the direct path passes the raw result object on unchanged.
        Throwable th = ResultHolder.exceptionOrNull(obj);
        if (th != null) {
            obj2 = new CompletedExceptionally(th, false);
        } else {
            obj2 = obj;
        }
        if (dispatcher.isDispatchNeeded(context)) {
            state = obj2;
            // Set before the task is queued so that the run uses mode 0 instead of the -1 given in
            // the constructor.
            resumeMode = 0;
            dispatcher.dispatch(context, this);
            return;
        }
        EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
        // When an unconfined resume is already running on this thread, this one is queued rather
        // than nested, which keeps the stack from growing.
        if (eventLoop.isUnconfinedLoopActive()) {
            state = obj2;
            resumeMode = 0;
            eventLoop.dispatchUnconfined(this);
            return;
        }
        // Marks the thread's loop as in unconfined use, so resumes nested inside this call take
        // the queueing branch above; the finally block always undoes it.
        eventLoop.incrementUseCount(true);
        try {
            CoroutineContext context2 = getContext();
            // Thread context elements are active only around the inner resume and are restored in
            // the finally block even when that resume throws.
            Object updateThreadContext = ThreadContextKt.updateThreadContext(context2, countOrElement);
            try {
                continuation.resumeWith(obj);
            } finally {
                ThreadContextKt.restoreThreadContext(context2, updateThreadContext);
            }
            // Runs every task that nested resumes queued on this thread during the call, until the
            // queue reports none left.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable th3) {
            // Any throwable from the resume or from queued events goes to the fatal handler
            // instead of reaching the caller of resumeWith.
            handleFatalException$kotlinx_coroutines_core(th3, null);
        } finally {
            eventLoop.decrementUseCount(true);
        }
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // Exposes the wrapped continuation as the next debug stack frame only when it implements
        // CoroutineStackFrame.
        Continuation continuation2 = continuation;
        if (continuation2 instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation2;
        }
        return null;
    }

    /** This wrapper is no source frame of its own; the caller's frame carries the position. */
    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    /**
     * kotlinx's DispatchedTask.run reads the continuation and its context count from its own
     * DispatchedContinuation, so the delegate is one over the same dispatcher and continuation;
     * the state is still taken from this task.
     */
    @Override
    public final Continuation getDelegate$kotlinx_coroutines_core() {
        return new kotlinx.coroutines.internal.DispatchedContinuation(dispatcher, continuation);
    }

    @Override
    public final void cancelCompletedResult$kotlinx_coroutines_core(Object obj, Throwable cancellationException) {
        // Only CompletedWithCancellation results carry a handler to call; any other result is
        // ignored here.
        if (obj instanceof CompletedWithCancellation) {
            ((CompletedWithCancellation) obj).onCancellation.invoke(cancellationException);
        }
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + dispatcher + ", " + DebugStringsKt.toDebugString(continuation) + "]";
    }

    public DispatchedContinuation(Dispatcher2 dispatcher2, ContinuationImpl continuationBase) {
        // -1 is the initial resume mode; resumeWith replaces it with 0 before queueing.
        super(-1);
        dispatcher = dispatcher2;
        continuation = continuationBase;
        state = UndefinedValue.VALUE;
        // Runs after continuation is assigned, because getContext reads it.
        countOrElement = ThreadContextKt.threadContextElements(getContext());
    }
}
