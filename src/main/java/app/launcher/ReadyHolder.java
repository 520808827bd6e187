package app.launcher;

/**
 * Something that waits until it is ready: resume() marks it ready and runs what waited on it (LauncherSuspendLambda kind 6).
 */
public final class ReadyHolder {
    public boolean ready;
    public final Runnable onReady;

    public ReadyHolder(Runnable onReady) {
        this.onReady = onReady;
    }

    public void resume() {
        this.ready = true;
        this.onReady.run();
    }
}
