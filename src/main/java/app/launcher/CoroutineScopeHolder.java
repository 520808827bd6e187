package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app-wide coroutine scope the registry hands out: work launched in it runs on the main thread
 * under one supervisor job, so a failing child doesn't cancel its siblings, and it lives as long as
 * the application.
 */
public final class CoroutineScopeHolder implements CoroutineScope {
    public final Job job = SupervisorKt.SupervisorJob(null);
    public final CoroutineContext coroutineContext = job.plus(Dispatchers.getMain());

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
