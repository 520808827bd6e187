package app.launcher;

public final class UserProfileJob extends SuspendLambda implements Function2 {
    public final IconLoader scope;
    public final TintedDrawable2 manager;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh job through create and runs it with the unit value.
        return ((UserProfileJob) this.create((CoroutineScope2) coroutineScope, (Continuation) continuation)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // The cast throws ClassCastException if packageProvider is not an ItemHolderImpl.
        return DrawableTinter.createIcon(this.scope.state, this.manager, ((ItemHolderImpl) this.scope.packageProvider).user, 4);
    }

    public UserProfileJob(IconLoader scope, TintedDrawable2 manager, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UserProfileJob job = new UserProfileJob(this.scope, this.manager, continuation);
        return job;
    }
}
