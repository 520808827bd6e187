/*
 * Runs as a coroutine body that reports whether a package has no entry in the shortcut manager's
 * feed store, giving true when no feed exists. invoke builds a fresh instance through create with
 * the same manager and package info, then calls invokeSuspend directly. That call returns its
 * answer without ever suspending.
 */
package app.launcher;

import android.database.SQLException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import launcher.PackageInfoBase;

public final class BlockedCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public BlockedCheckCoroutine(final NougatShortcutManager manager, final PackageInfoBase info, final Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.info = info;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new BlockedCheckCoroutine(this.manager, this.info, continuation);
    }

    public final PackageInfoBase info;
    public final NougatShortcutManager manager;

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((BlockedCheckCoroutine)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        Boolean notBlocked;
        CoroutineUtils.throwOnFailure(result);
        NougatShortcutManager manager = this.manager;
        PackageInfoBase info = this.info;
        try {
            // Negated, so a package that has a feed counts as blocked and yields false.
            notBlocked = Boolean.valueOf(!((FeedStore)manager.shortcutStore).hasFeed(info));
        }
        catch(SQLException e) {
            // A database error is logged and treated as blocked, so the result falls back to
            // false.
            ErrorLogger.log(e);
            notBlocked = null;
        }
        return notBlocked == null ? false : notBlocked.booleanValue();
    }
}
