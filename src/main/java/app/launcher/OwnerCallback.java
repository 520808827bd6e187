package app.launcher;

/**
 * A callback that forwards to its owner with its kind (LauncherSuspendLambda's default kind builds it).
 */
public final class OwnerCallback implements Runnable {
    public final CallbackOwner owner;
    public final int kind;

    public OwnerCallback(CallbackOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.owner.onCallback(this.kind);
    }
}
