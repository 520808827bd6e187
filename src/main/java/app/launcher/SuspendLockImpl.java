package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** The {@link SuspendLock} over a kotlinx {@link Mutex}: one holder at a time, waiters resumed in turn. */
public final class SuspendLockImpl implements SuspendLock {
    private final Mutex mutex = MutexKt.Mutex(false);

    @Override
    public Object lock(Continuation<? super Unit> continuation) {
        return mutex.lock(null, continuation);
    }

    /** Lets the lock go ({@code owner} as it was taken: null here). */
    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}
