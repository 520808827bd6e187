package app.launcher;

import dralalio.launcher.savesystem.Database;

import kotlin.coroutines.Continuation;

/**
 * The "resetsimilarappscacheinternal" command: empties the SimilarApp table (the cached similar apps
 * the backend gave), so they are asked for again.
 */
public final class ResetSimilarAppsCacheTask extends DebugCommandTask {
    public ResetSimilarAppsCacheTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new ResetSimilarAppsCacheTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        Database database = (Database) this.handler.getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(Database.class), null);
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `SimilarApp`");
        return kotlin.Unit.INSTANCE;
    }
}
