/*
 * Suspend lambda that reads a range of entries from the Database bound in the Koin root scope and
 * returns whatever entryDao().queryRange yields for fromId and toId.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DatabaseQueryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DiagnosticsController source;

    public final long fromId;

    public final long toId;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // The database is looked up from the service locator on every run instead of being held,
        // so the root scope needs a Database definition by the time this executes.
        Koin koin = ServiceLocator.koin();
        Object database = koin.scopeRegistry
                .rootScope.get(null, ClassKey.of(Database.class), null);
        return ((Database) database)
                .entryDao()
                .queryRange(this.fromId, this.toId);
    }

    public DatabaseQueryContinuation(DiagnosticsController source,
                              long fromId,
                              long toId, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.fromId = fromId;
        this.toId = toId;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        // Copies source, fromId and toId into the new instance so the restarted lambda queries the
        // same range.
        return new DatabaseQueryContinuation(this.source, this.fromId, this.toId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Treats p1 as the CoroutineScope and p2 as the completion, then runs the fresh copy
        // immediately with Unit.
        return ((DatabaseQueryContinuation) this
                .create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
