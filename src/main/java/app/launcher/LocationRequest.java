/*
 * Holds the suspended state of a call to ContextBinding.lastKnownLocation. On resumption it stores
 * the delivered value and calls lastKnownLocation again with itself as the continuation.
 */
package app.launcher;

import dralalio.launcher.weather.location.NoLocationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.lang.ref.WeakReference;

public final class LocationRequest extends ContinuationImpl {
    public Object input;
    public ContextBinding provider;
    public WeakReference listenerRef;
    public boolean loaded;
    public int stateFlags;

    public final ContextBinding owner;

    @Override
    public final Object invokeSuspend(Object newInput) throws NoLocationException {
        this.input = newInput;
        // ORs in the sign bit and keeps the low bits, so a stateFlags of 1 becomes 0x80000001,
        // before re-entering lastKnownLocation.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.lastKnownLocation(null, false, this);
    }

    public LocationRequest(ContextBinding contextBinding, Continuation continuation2) {
        super(continuation2);
        this.owner = contextBinding;
    }
}
