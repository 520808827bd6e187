package app.launcher;

import dralalio.launcher.weather.location.NoLocationException;

import java.lang.ref.WeakReference;

public final class LocationRequest extends ContinuationImpl3 {
    public Object input;
    public ContextBinding provider;
    public WeakReference listenerRef;
    public boolean loaded;
    public int stateFlags;

    public final ContextBinding owner;

    @Override
    public final Object fetchLocation(Object newInput) throws NoLocationException {
        this.input = newInput;
        // Setting the sign bit marks this continuation as resumed, so the fetch call treats it as
        // a re-entry rather than a fresh start.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.fetch(null, false, this);
    }

    /**
     * The binding is kept as owner so each resumption calls back into the same fetch.
     */
    public LocationRequest(ContextBinding contextBinding, Continuation2 continuation2) {
        super(continuation2);
        this.owner = contextBinding;
    }
}
