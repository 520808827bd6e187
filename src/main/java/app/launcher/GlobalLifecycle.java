package app.launcher;

public final class GlobalLifecycle extends LifecycleBase {

    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();

    static {
        new GlobalLifecycleOwner();
    }


    @Override
    public final void dispatch(ViewTargetHost view) {
        if (!(view instanceof DefaultLifecycleListener observer)) {
            throw new IllegalArgumentException(view + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }

        // This lifecycle is always resumed, so observers are moved straight through to that state.
        observer.onCreate();
        observer.onStart();
        observer.onResume();
    }

    @Override
    public final void handleRequest(ViewTargetHost view) {

    }

    @Override
    public final LifecycleState getResult() {
        return LifecycleState.RESUMED;
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
