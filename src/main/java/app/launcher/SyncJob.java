/*
 * Started in a scope, this coroutine body rethrows a failed start result, then calls the sync
 * state's step once and finishes with Unit. It never suspends, so it keeps no label.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * SettingsDispatcher kind 26's job: runs the sync state's sync step in its scope.
 */
public final class SyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncState state;

    public SyncJob(SyncState state, Continuation completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new SyncJob(this.state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create copies the job with the new completion, so each invoke runs a fresh instance
        // rather than this template.
        return ((SyncJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        this.state.sync.invoke();
        return Unit.INSTANCE;
    }
}
