package app.launcher;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycle extends Lifecycle {

    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();

    /** The owner handed to observers: an owner whose lifecycle is this one. */
    public static final LifecycleOwner owner;

    static {
        owner = new MethodTableSupplier();
    }


    @Override
    public final void addObserver(LifecycleObserver view) {
        if (!(view instanceof DefaultLifecycleObserver observer)) {
            throw new IllegalArgumentException(view + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }

        // This lifecycle is always resumed, so observers are moved straight through to that state.
        observer.onCreate(owner);
        observer.onStart(owner);
        observer.onResume(owner);
    }

    @Override
    public final void removeObserver(LifecycleObserver view) {

    }

    @Override
    public final Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
