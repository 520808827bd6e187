/*
 * Continuation for the suspending requestLocation call on ContextBinding. When resumed, it records
 * the incoming result in value and sets the sign bit of state. It then calls requestLocation again
 * with itself so that method can continue from where it suspended. The dispatcher and job fields
 * keep values across the suspension, and NoLocationException can propagate from the call.
 */
package app.launcher;

import com.google.android.gms.location.FusedLocationProviderClient;
import dralalio.launcher.weather.location.NoLocationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationContinuation2 extends ContinuationImpl {

    public FusedLocationProviderClient dispatcher;
    public ContextBinding job;
    public final ContextBinding owner;
    public int state;
    public Object value;

    public LocationContinuation2(ContextBinding contextBinding, Continuation continuation) {
        super(continuation);
        this.owner = contextBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws NoLocationException {
        // Keeps the resumed result so requestLocation can read it on re-entry.
        this.value = obj;
        // flags the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // The continuation passes itself, not a new one, so state and saved fields carry over into
        // the resumed call.
        return this.owner.requestLocation(null, this);
    }
}
