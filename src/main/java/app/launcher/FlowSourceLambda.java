package app.launcher;

public final class FlowSourceLambda extends SuspendLambda implements Function2 {
    public final Gate source;

    public FlowSourceLambda(Gate source, Continuation continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FlowSourceLambda)create(((CoroutineScope2)scope), ((Continuation)continuation))).invokeSuspend(CoroutineSingletons2.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, before the account is read.
        ResultHelper.throwOnFailure(result);
        // Assumes the gate's manager is a NougatShortcutManager whose wrapper is an
        // AccountAccessor; otherwise the cast throws.
        AccountAccessor accountAccessor = (AccountAccessor) ((NougatShortcutManager)this.source.manager).launcherAppsWrapper;
        return accountAccessor.getAccount();
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored; only the gate carries over.
        return new FlowSourceLambda(this.source, continuation);
    }
}
