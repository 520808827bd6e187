package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * A task run as a suspend function (the lock screen task; ContinuationRunner in
 * SuspendLambdaContinuation): execute is resumed through its frame (LockScreenContinuation,
 * SuspendLambdaContinuation) and returns its result or the suspension marker.
 */
public interface SuspendingTask {
    Object execute(Continuation continuation);
}
