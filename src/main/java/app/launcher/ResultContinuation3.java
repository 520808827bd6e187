/*
 * A coroutine continuation for AppUpdateManager.fetchAppUpdateInfo that holds its suspension label
 * and resumed result between calls.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation3 extends ContinuationImpl {
    public int label;
    public Object result;
    public final AppUpdateManager manager;

    public ResultContinuation3(AppUpdateManager appUpdateManager, Continuation continuation2) {
        super(continuation2);
        this.manager = appUpdateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, and fetchAppUpdateInfo is
        // then entered again with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchAppUpdateInfo(this);
    }
}
