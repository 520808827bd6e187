package app.launcher;

public final class ScopedSuspendLambda extends SuspendLambda implements Function2 {

    public final NotificationBatcher batcher;

    public ScopedSuspendLambda(NotificationBatcher notificationBatcher, Continuation continuation) {
        super(2, continuation);
        this.batcher = notificationBatcher;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call gets a fresh copy bound to the given continuation, so no state is shared
        // between calls.
        ScopedSuspendLambda lambda = (ScopedSuspendLambda) create((CoroutineScope2) scope, (Continuation) continuation);
        return lambda.invokeSuspend(CoroutineSingletons2.COROUTINE_SUSPENDED);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before the batch is read.
        ResultHelper.throwOnFailure(obj);
        return this.batcher.getBatch();
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScopedSuspendLambda(this.batcher, continuation);
    }
}
