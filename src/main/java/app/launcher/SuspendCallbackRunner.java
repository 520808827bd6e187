package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * Runs a held callback, if one is set, with the given argument (ActionLambda 2, ExpandItemAction):
 * a function is invoked, a running job is cancelled.
 */
public final class SuspendCallbackRunner {
    private SuspendCallbackRunner() {
    }

    public static void run(Object callback, Object argument) {
        if (callback instanceof Function1) {
            ((Function1) callback).invoke(argument);
        } else if (callback instanceof Function0) {
            ((Function0) callback).invoke();
        } else if (callback instanceof Job) {
            ((Job) callback).cancel(null);
        }
    }
}
