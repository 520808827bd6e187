package app.launcher;

import android.os.UserHandle;

import java.util.Collections;

/**
 * Two-argument coroutine block that looks up a display label for one package and user with a
 * single feature name.
 */
public final class UserNameLoader extends SuspendBlock implements TwoArgFunction {
    public final String $featureName;
    public final PackageKey $userRecord;
    public final Gate this$0;

    public UserNameLoader(Gate gate, PackageKey packageKey, String str, ContinuationRef continuation) {
        super(2, continuation);
        this.this$0 = gate;
        this.$userRecord = packageKey;
        this.$featureName = str;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        return new UserNameLoader(this.this$0, this.$userRecord, this.$featureName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserNameLoader) create((CoroutineScope2) obj, (ContinuationRef) obj2)).invokeSuspend(UnitResult.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resumed result before any lookup runs.
        ResultHelper.throwOnFailure(obj);
        IconStore listTarget = this.this$0.listTarget;
        String packageName = this.$userRecord.packageName;
        AccountAccessor accountAccessor = (AccountAccessor) listTarget;
        UserHandle user = this.$userRecord.user;
        // Without a user handle no query is made and the result is null; the query gets a
        // one-element feature list and flag value 8.
        AppShortcutInfo appShortcutInfo = user == null ? null : (AppShortcutInfo) CallSupport.call(AccountAccessor.query(accountAccessor, accountAccessor.app, packageName, user, Collections.singletonList(this.$featureName), 8));
        // No matching shortcut info yields a null label rather than an error.
        if (appShortcutInfo == null) {
            return null;
        }
        return appShortcutInfo.getLabel();
    }
}
