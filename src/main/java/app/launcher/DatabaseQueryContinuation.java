package app.launcher;

import app.launcher.PdbPCCjV40mGex3;
import app.launcher.fCDKq1J1boKM;
import app.launcher.lPvflJ7MHAzn;
import dralalio.launcher.savesystem.Database;

/**
 * Coroutine body that loads Database entries whose ids fall between fromId and toId.
 */
public final class DatabaseQueryContinuation extends fCDKq1J1boKM implements PdbPCCjV40mGex3 {

    public final DiagnosticsController source;

    public final long fromId;

    public final long toId;

    @Override
    public final Object invokeSuspend(Object result) {
        // Stops at once if the previous step failed.
        ResultChecks.throwIfFailure(result);
        App<?> koin = KtxKoin.instance();
        // The Database is looked up from Koin's root scope on each run, not held by this object,
        // so it must be registered before this executes.
        Object database = koin.registry
                .rootScope.resolve(null, KotlinClasses.of(Database.class), null);
        return ((Database) database)
                .entryDao()
                .queryRange(this.fromId, this.toId);
    }

    public DatabaseQueryContinuation(DiagnosticsController source,
                              long fromId,
                              long toId, lPvflJ7MHAzn completion) {
        super(2, completion);
        this.source = source;
        this.fromId = fromId;
        this.toId = toId;
    }

    @Override
    public final lPvflJ7MHAzn create(Object object, lPvflJ7MHAzn completion) {
        // Copies the range and source into a new continuation for each start.
        return new DatabaseQueryContinuation(this.source, this.fromId, this.toId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DatabaseQueryContinuation) this
                .create((CoroutineScope2) p1, (lPvflJ7MHAzn) p2))
                .invokeSuspend(EmptyResult.INSTANCE);
    }
}
