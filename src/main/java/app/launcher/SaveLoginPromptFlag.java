/*
 * Coroutine body that calls BillingHost.update with null and then saves whether the user should be
 * asked to log in again. invoke runs a fresh copy made by create, and the body does the update
 * before it edits the host's settings.
 */
package app.launcher;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveLoginPromptFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean askUserToLogInAgain;
    public final BillingHost prefs;

    public SaveLoginPromptFlag(BillingHost prefs, boolean askUserToLogInAgain, Continuation continuation) {
        super(2, continuation);
        this.prefs = prefs;
        this.askUserToLogInAgain = askUserToLogInAgain;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveLoginPromptFlag invoker = ((SaveLoginPromptFlag) create((CoroutineScope) scope, (Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped, so invoke always returns Unit.
        invoker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        BillingHost prefs = this.prefs;
        BillingHost.update(prefs, null);
        SharedPreferences.Editor editor = prefs.settings.edit();
        // Stored under a fixed key, which overwrites any earlier value.
        editor.putBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", this.askUserToLogInAgain);
        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // without reporting failure.
        editor.apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Both fields are copied, so every run sees the same host and flag.
        return new SaveLoginPromptFlag(this.prefs, this.askUserToLogInAgain, completion);
    }
}
