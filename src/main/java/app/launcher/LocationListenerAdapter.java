package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Resumes a waiting location request with the fix its task delivered (WeatherLocationLoader's
 * success listener, kind 0; the fix is null when the client had none).
 */
public final class LocationListenerAdapter implements Function1<Object, Object> {
    public final Continuation continuation;
    public final int kind;

    public LocationListenerAdapter(Continuation continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object location) {
        continuation.resumeWith(location);
        return Unit.INSTANCE;
    }
}
