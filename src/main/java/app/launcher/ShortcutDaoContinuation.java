/*
 * Suspension frame for owner.statement: on resume it saves the result, sets the sign bit of
 * stateFlags to mark a resumption, and re-enters statement with itself to continue.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShortcutDaoContinuation extends ContinuationImpl {
    public Object result;
    public DataSource shortcutDao;
    public final DataSource owner;

    public AppDatabase database;

    public int stateFlags;

    public ShortcutDaoContinuation(DataSource shortcutDao, Continuation continuation) {
        super(continuation);
        this.owner = shortcutDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.statement(null, this);
    }
}
