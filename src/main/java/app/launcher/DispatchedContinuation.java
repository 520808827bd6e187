package app.launcher;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Wraps a continuation so a resume goes through the dispatcher, or runs inline on this thread's
 * event loop when no dispatch is needed.
 */
public final class DispatchedContinuation extends DispatchedTask implements StackFrame, Continuation2 {
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation");
    public final Dispatcher2 dispatcher;
    public final Continuation2 continuation;
    public final Object countOrElement;
    private volatile Object _reusableCancellableContinuation;
    public Object state;

    /**
     * Hands out the stored state once and resets it to the sentinel, so a stale value is never
     * delivered twice.
     */
    @Override
    public final Object takeState() {
        Object obj = state;
        state = UndefinedValue.VALUE;
        return obj;
    }

    @Override
    public final CoroutineContextLike getContext() {
        return continuation.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        Object obj2;
        CoroutineContextLike context = continuation.getContext();
        Throwable th = ResultHolder.exceptionOrNull(obj);
        // A failed result is wrapped so the dispatched task can tell an exception from a normal
        // value.
        if (th != null) {
            obj2 = new CompletedWithException(th, false);
        } else {
            obj2 = obj;
        }
        // The state must be stored before dispatching, because the dispatcher may run this task on
        // another thread at once.
        if (dispatcher.isDispatchNeeded(context)) {
            state = obj2;
            resumeMode = 0;
            dispatcher.dispatch(context, this);
            return;
        }
        EventLoop eventLoop = ThreadLocalEventLoop.currentEventLoop();
        // 4294967296 is 1 << 32. A count at or above it means an unconfined resume is already
        // running on this thread, so this one is queued rather than nested, which keeps the stack
        // from growing.
        if (eventLoop.useCount >= 4294967296L) {
            state = obj2;
            resumeMode = 0;
            UnconfinedQueue unconfinedQueue = eventLoop.unconfinedQueue;
            if (unconfinedQueue == null) {
                unconfinedQueue = new UnconfinedQueue();
                eventLoop.unconfinedQueue = unconfinedQueue;
            }
            unconfinedQueue.add(this);
            return;
        }
        // This is paired with the decrement in the finally block, so the count stays balanced even
        // when the resume throws.
        eventLoop.incrementUseCount(true);
        try {
            CoroutineContextLike context2 = getContext();
            // The thread context is set for the resume and restored even if the resume throws.
            Object updateThreadContext = ThreadContext.updateThreadContext(context2, countOrElement);
            try {
                continuation.resumeWith(obj);
            } finally {
                ThreadContext.restoreThreadContext(context2, updateThreadContext);
            }
            // Resumes queued by nested calls are drained here, in order, before the count is
            // released.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable th3) {
            handleFatalException(th3, null);
        } finally {
            eventLoop.decrementUseCount(true);
        }
    }

    @Override
    public final StackFrame getCallerFrame() {
        Continuation2 continuation2 = continuation;
        if (continuation2 instanceof StackFrame) {
            return (StackFrame) continuation2;
        }
        return null;
    }

    @Override
    public final Continuation2 getDelegate() {
        return this;
    }

    @Override
    public final void cancelWithCause(Object obj, CancellationException cancellationException) {
        if (obj instanceof CancelHandlerHolder) {
            ((CancelHandlerHolder) obj).handler.invoke(cancellationException);
        }
    }

    @Override
    public final String toString() {
        return "DispatchedContinuation[" + dispatcher + ", " + DebugStrings.toDebugString(continuation) + "]";
    }

    public DispatchedContinuation(Dispatcher2 dispatcher2, ContinuationBase continuationBase) {
        super(-1);
        dispatcher = dispatcher2;
        continuation = continuationBase;
        state = UndefinedValue.VALUE;
        // This counts the context elements that must be installed on the thread for each resume,
        // starting from 0.
        countOrElement = getContext().fold(0, ThreadContext.countAll);
    }
}
