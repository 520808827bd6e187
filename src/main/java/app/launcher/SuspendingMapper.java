package app.launcher;

/**
 * Coroutine body that returns a Result2 wrapping the binder's application context.
 */
public final class SuspendingMapper extends SuspendLambda implements Function2 {
    public final FabIconBinder binder;

    @Override // app.launcher.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendingMapper(this.binder, continuation);
    }

    @Override // app.launcher.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance for each call, so every invocation starts from its own state.
        return ((SuspendingMapper) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(CoroutineSingletons2.UNDECIDED);
    }

    @Override // app.launcher.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any result is built.
        ResultHelper.checkFailure(obj);
        return new Result2(this.binder.appContext);
    }

    public SuspendingMapper(FabIconBinder fabIconBinder, Continuation continuation) {
        super(2, continuation);
        this.binder = fabIconBinder;
    }
}
