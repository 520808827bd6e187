/*
 * Coroutine body that loads the feed group for the item now held in the owner's widget state and
 * returns whatever loadFeedGroup returns.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import launcher.PackageInfoBase;

public final class ComputeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppOptionsMenu owner;

    public ComputeAction(AppOptionsMenu owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through create and runs it with Unit, so no state
        // carries over between runs.
        return ((ComputeAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        FeedStore feedStore = owner.appDetails;
        // The item is read when the body runs, not when the coroutine is created.
        PackageInfoBase item = ((WidgetStateHolder) owner.customWidgetState).getItem();
        return ((FeedStore) feedStore).loadFeedGroup(item);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ComputeAction(this.owner, completion);
    }
}
