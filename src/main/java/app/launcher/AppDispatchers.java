package app.launcher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/**
 * The app's coroutine dispatchers: io is kotlinx's IO pool, background runs on the app's shared
 * pool of daemon threads (AppExecutors.background).
 */
public final class AppDispatchers {
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineDispatcher background = ExecutorsKt.from(AppExecutors.background);

    private AppDispatchers() {
    }
}
