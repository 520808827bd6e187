package app.launcher;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * A location task's failure listener (DispatchFunction kind 9): kind 1 resumes the waiting coroutine with the
 * task's exception.
 */
public final class ErrorCallback implements OnFailureListener {
    public final int kind;
    public final Continuation continuation;

    public ErrorCallback(int kind, Continuation continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception e) {
        this.continuation.resumeWith(ResultKt.createFailure(e));
    }
}
