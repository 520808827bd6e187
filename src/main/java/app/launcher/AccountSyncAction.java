package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The account row's sync click (SettingsDispatcher kind 19, launched in the purchase screen owner's scope): hands the
 * shown account to the owner's handler, which takes each account update.
 */
public final class AccountSyncAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReadyCheckOwner owner;
    public final AccountInfo account;

    public AccountSyncAction(ReadyCheckOwner owner, AccountInfo account, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.account = account;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AccountSyncAction(this.owner, this.account, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AccountSyncAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        if (this.owner.handler != null) {
            this.owner.handler.updatePatterns(this.account);
        }
        return Unit.INSTANCE;
    }
}
