/*
 * A two-argument coroutine body: invoke makes a fresh copy through create for each call and runs
 * it at once, reloading the store from a new database snapshot.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import launcher.WidgetStateStore;

/**
 * WidgetStateStore.loadItemsAsync's IO block: reads the stored apps, shortcuts and widgets again
 * and rebuilds the store's items from them.
 */
public final class RefreshTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetStateStore store;

    public RefreshTask2(WidgetStateStore store, Continuation completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new RefreshTask2(this.store, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body never suspends, so this single call completes the whole reload.
        return ((RefreshTask2) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        LauncherSnapshot snapshot = new LauncherSnapshot(this.store.database);
        // The load and cache reset share the store's monitor, so other code synchronized on the
        // store never sees new items with the old sorted cache.
        synchronized (this.store) {
            this.store.loadFromConfig(snapshot);
            this.store.invalidateSortedCache();
        }
        return Unit.INSTANCE;
    }
}
