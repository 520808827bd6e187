package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * A suspending call taking one argument; ContinuationImpl2 re-enters it with itself as the
 * continuation when resumed.
 */
public interface SuspendingCall {
    Object invoke(Object arg, Continuation continuation);
}
