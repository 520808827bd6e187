package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda, open to the app's Kotlin files: Kotlin hides the stdlib's internal class from them, and a
 * Kotlin class may extend it through this Java class. Kotlin subclasses override invokeSuspend(Result).
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
