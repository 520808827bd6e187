/*
 * Coroutine body that finds the label of the first app shortcut matching a package, a user and a
 * single feature string. It queries the Gate's listTarget as an AccountAccessor and returns the
 * label, or null when there is no match.
 */
package app.launcher;

import android.os.UserHandle;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UserNameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $featureName;
    public final PackageKey $userRecord;
    public final Gate this$0;

    public UserNameLoader(Gate gate, PackageKey packageKey, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = gate;
        this.$userRecord = packageKey;
        this.$featureName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UserNameLoader(this.this$0, this.$userRecord, this.$featureName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation, then runs its body at once.
        return ((UserNameLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the resumed result carries one. Otherwise the body continues.
        ResultHelper.throwOnFailure(obj);
        IconStore listTarget = this.this$0.listTarget;
        String packageName = this.$userRecord.packageName;
        AccountAccessor accountAccessor = (AccountAccessor) listTarget;
        UserHandle user = this.$userRecord.user;
        // A null user skips the query entirely. The feature name is passed as a one-element list,
        // and firstOrNull takes the first match of the query.
        AppShortcutInfo appShortcutInfo = user == null ? null : (AppShortcutInfo) CallSupport.firstOrNull(AccountAccessor.query(accountAccessor, accountAccessor.app, packageName, user, Collections.singletonList(this.$featureName), 8));
        if (appShortcutInfo == null) {
            // No user or no matching shortcut yields null rather than an empty label.
            return null;
        }
        return appShortcutInfo.getLabel();
    }
}
