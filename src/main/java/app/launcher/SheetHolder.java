package app.launcher;

/**
 * A shown sheet that can be closed (LauncherSuspendLambda kind 24 closes it).
 */
public interface SheetHolder {
    void close();
}
