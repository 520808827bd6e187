package app.launcher;

/**
 * A flow that is collected with a continuation (SuspendingReceiver resumes collect).
 */
public interface FlowSource {
    Object collect(Object continuation);
}
