package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;

/**
 * A mutex's select-clause cancellation handler (kind 12, built by ResetIconAction for a lock clause): when the
 * clause that took the lock for {@code owner} is cancelled, the lock is given back.
 */
public final class DialogTask extends NumberedBase implements Function1 {
    public final Mutex mutex;
    public final int kind;
    public final Object owner;

    public DialogTask(Mutex mutex, int kind, Object owner) {
        super(1);
        this.mutex = mutex;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object cause) {
        this.mutex.unlock(this.owner);
        return Unit.INSTANCE;
    }
}
