/*
 * Runs the shortcut-icon restore from ShortcutRestoreHelper as a coroutine body. invoke builds a
 * fresh task bound to the same helper through create, runs invokeSuspend at once with Unit and
 * returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShortcutRestoreHelper cache;

    public ClearCacheTask(ShortcutRestoreHelper shortcutRestoreHelper, Continuation continuation) {
        super(2, continuation);
        this.cache = shortcutRestoreHelper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearCacheTask clearCacheTask = (ClearCacheTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearCacheTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearCacheTask(this.cache, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the value the coroutine resumed with is a failure result, its exception is rethrown
        // here before any restore work starts.
        ResultHelper.throwOnFailure(obj);
        ShortcutRestoreHelper.restoreShortcutIcons(this.cache);
        return Unit.INSTANCE;
    }
}
