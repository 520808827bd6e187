package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Makes a screen's fresh state store: a child scope whose job is a supervisor under the parent's job. */
public final class StateStores {
    private StateStores() {
    }

    public static BaseStore create(BaseStore parent) {
        CoroutineContext context = parent.coroutineContext;
        Job parentJob = (Job) context.get(Job.Key);
        return new BaseStore(context.plus(SupervisorKt.SupervisorJob(parentJob)));
    }
}
