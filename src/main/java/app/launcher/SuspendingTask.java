package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * A lock screen task run as a suspend function: execute is resumed through its
 * LockScreenContinuation and returns its result or the suspension marker.
 */
public interface SuspendingTask {
    Object execute(Continuation continuation);
}
