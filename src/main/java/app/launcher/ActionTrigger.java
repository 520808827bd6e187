/*
 * Runs in one step with no suspension, so there is no resume label. create copies the manager,
 * account and sheet into a fresh instance; invoke starts it with Unit, and invokeSuspend hands the
 * manager to BrowserHelper and returns.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The account sheet's "manage purchase" tile (LauncherActionLambda kind 5), launched on the activity's lifecycle scope:
 * opens the subscription management (BrowserHelper.launchCoroutine) for the signed-in account.
 */
public final class ActionTrigger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProPurchaseManager manager;
    public final AccountInfo account;
    public final SheetBuilder sheet;

    /**
     * Arity 2: the CoroutineScope and the continuation.
     */
    public ActionTrigger(ProPurchaseManager manager, AccountInfo account, SheetBuilder sheet, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.account = account;
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionTrigger(this.manager, this.account, this.sheet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((ActionTrigger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the start result is a failure, it is thrown before the helper runs.
        ResultHelper.throwOnFailure(obj);
        // This is called without awaiting a result, so the lambda completes as soon as it returns.
        BrowserHelper.launchCoroutine(this.manager);
        return Unit.INSTANCE;
    }
}
