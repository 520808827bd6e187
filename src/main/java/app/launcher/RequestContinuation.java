package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A location task's success listener (DispatchFunction kind 9, through SwitchConsumer): kind 2 resumes the waiting
 * coroutine with the task's result (the location, or null when the provider has none).
 */
public final class RequestContinuation implements Function1 {
    public final int kind;
    public final Continuation continuation;

    public RequestContinuation(int kind, Continuation continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object result) {
        this.continuation.resumeWith(result);
        return Unit.INSTANCE;
    }
}
