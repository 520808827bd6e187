package app.launcher;

import com.topjohnwu.superuser.Shell;

import kotlin.coroutines.Continuation;

/**
 * A root shell job's result callback (ScreenWakeCoroutine): resumes the waiting coroutine with
 * whether the job succeeded.
 */
public final class CommandResultCallback implements Shell.ResultCallback {
    public final Continuation<Boolean> continuation;

    public CommandResultCallback(Continuation<Boolean> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onResult(Shell.Result out) {
        continuation.resumeWith(out.isSuccess());
    }
}
