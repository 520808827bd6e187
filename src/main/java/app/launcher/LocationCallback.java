package app.launcher;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Resumes a waiting location request with the error its task failed with (WeatherLocationLoader's
 * failure listener, kind 3).
 */
public final class LocationCallback implements OnFailureListener {
    public final int kind;
    public final Continuation continuation;

    public LocationCallback(int kind, Continuation continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception e) {
        continuation.resumeWith(ResultKt.createFailure(e));
    }
}
